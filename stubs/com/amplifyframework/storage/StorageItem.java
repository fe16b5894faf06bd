// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves: one listed object.
package com.amplifyframework.storage;

public final class StorageItem {
    private final String key;
    private final long size;

    public StorageItem(String key, long size) {
        this.key = key;
        this.size = size;
    }

    public String getKey() {
        return key;
    }

    public long getSize() {
        return size;
    }
}
