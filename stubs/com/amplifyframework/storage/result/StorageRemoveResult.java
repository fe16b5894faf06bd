// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves.
package com.amplifyframework.storage.result;

public final class StorageRemoveResult {
    private final String key;

    private StorageRemoveResult(String key) {
        this.key = key;
    }

    public static StorageRemoveResult fromKey(String key) {
        return new StorageRemoveResult(key);
    }

    public String getKey() {
        return key;
    }
}
