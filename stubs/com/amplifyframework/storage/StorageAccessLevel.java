// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves: the access level of a stored object (the app
// uses PUBLIC only, whose S3 keys start with "public/").
package com.amplifyframework.storage;

public enum StorageAccessLevel {
    PUBLIC
}
