// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves.
package com.amplifyframework.storage.options;

import com.amplifyframework.storage.StorageAccessLevel;

/**
 * Holds only an access level, where Amplify's remove options also take a target identity id.
 */
public final class StorageRemoveOptions {
    private final StorageAccessLevel accessLevel;

    private StorageRemoveOptions(StorageAccessLevel accessLevel) {
        this.accessLevel = accessLevel;
    }

    public static Builder builder() {
        return new Builder();
    }

    public StorageAccessLevel getAccessLevel() {
        return accessLevel;
    }

    public static final class Builder {
        private StorageAccessLevel accessLevel = StorageAccessLevel.PUBLIC;

        public Builder accessLevel(StorageAccessLevel accessLevel) {
            this.accessLevel = accessLevel;
            return this;
        }

        public StorageRemoveOptions build() {
            return new StorageRemoveOptions(accessLevel);
        }
    }
}
