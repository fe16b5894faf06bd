// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves.
package com.amplifyframework.core.model;

public enum ModelOperation {
    CREATE,
    UPDATE,
    DELETE,
    READ
}
