// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves: one listed object.
package com.amplifyframework.storage;

public final class StorageItem {
}
