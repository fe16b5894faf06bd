// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves.
package com.amplifyframework.storage.result;

import com.amplifyframework.storage.StorageItem;

import java.util.List;

public final class StorageListResult {
    private final List<StorageItem> items;

    private StorageListResult(List<StorageItem> items) {
        this.items = items;
    }

    public static StorageListResult fromItems(List<StorageItem> items) {
        return new StorageListResult(items);
    }

    public List<StorageItem> getItems() {
        return items;
    }
}
