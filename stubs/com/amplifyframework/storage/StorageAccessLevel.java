// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves: the access level of a stored object: PUBLIC
// keys start with "public/", PRIVATE ones with "private/<the signed-in identity id>/".
package com.amplifyframework.storage;

public enum StorageAccessLevel {
    PUBLIC,
    PRIVATE
}
