// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves.
package com.amplifyframework.storage.options;

import com.amplifyframework.storage.StorageAccessLevel;

/**
 * Holds only an access level; Amplify's download options also carry a target identity id.
 */
public final class StorageDownloadFileOptions {
    private final StorageAccessLevel accessLevel;

    private StorageDownloadFileOptions(StorageAccessLevel accessLevel) {
        this.accessLevel = accessLevel;
    }

    public static StorageDownloadFileOptions defaultInstance() {
        return new StorageDownloadFileOptions(StorageAccessLevel.PUBLIC);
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

        public StorageDownloadFileOptions build() {
            return new StorageDownloadFileOptions(accessLevel);
        }
    }
}
