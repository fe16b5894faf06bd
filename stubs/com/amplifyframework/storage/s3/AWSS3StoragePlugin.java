// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves: the S3 storage plugin.
// There is no S3 here: the bucket (storage.plugins.awsS3StoragePlugin.bucket in amplifyconfiguration.json) is the
// folder <cloud folder>/<bucket>, and an object with key K at the PUBLIC level is the file <bucket>/public/K,
// as its S3 key is "public/K"; at the PRIVATE level it is <bucket>/private/<identity id>/K, the identity being
// the one AWSMobileClient signed in, and with none signed in a PRIVATE request fails, as S3 denies it.
// Work and callbacks run on a background thread, as in the real plugin.
package com.amplifyframework.storage.s3;

import android.content.Context;

import com.amazonaws.mobile.client.AWSMobileClient;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.LocalCloud;
import com.amplifyframework.storage.StorageAccessLevel;
import com.amplifyframework.storage.StorageException;
import com.amplifyframework.storage.StorageItem;
import com.amplifyframework.storage.StoragePlugin;
import com.amplifyframework.storage.options.StorageDownloadFileOptions;
import com.amplifyframework.storage.options.StorageListOptions;
import com.amplifyframework.storage.options.StorageRemoveOptions;
import com.amplifyframework.storage.options.StorageUploadFileOptions;
import com.amplifyframework.storage.result.StorageDownloadFileResult;
import com.amplifyframework.storage.result.StorageListResult;
import com.amplifyframework.storage.result.StorageRemoveResult;
import com.amplifyframework.storage.result.StorageTransferProgress;
import com.amplifyframework.storage.result.StorageUploadFileResult;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class AWSS3StoragePlugin extends StoragePlugin {
    private volatile File bucketFolder;

    @Override
    public String getPluginKey() {
        return "awsS3StoragePlugin";
    }

    @Override
    public void configure(JSONObject pluginConfiguration, Context context) throws StorageException {
        String bucket = pluginConfiguration.optString("bucket");
        if (bucket.isEmpty()) {
            throw new StorageException("Missing bucket in the storage configuration.");
        }
        bucketFolder = new File(LocalCloud.folder(), bucket);
    }

    @Override
    public void uploadFile(String key, File local, StorageUploadFileOptions options,
            Consumer<StorageTransferProgress> onProgress, Consumer<StorageUploadFileResult> onSuccess,
            Consumer<StorageException> onError) {
        LocalCloud.background(() -> {
            if (!local.isFile()) {
                onError.accept(new StorageException("The file to upload does not exist: " + local));
                return;
            }
            try {
                copy(local, objectFile(options.getAccessLevel(), key));
            } catch (StorageException e) {
                onError.accept(e);
                return;
            } catch (IOException e) {
                onError.accept(new StorageException("Upload of " + key + " failed.", e));
                return;
            }
            // Progress is reported once, as an empty StorageTransferProgress, and only after the
            // whole copy, while Amplify's S3 plugin reports bytes transferred as the upload moves.
            onProgress.accept(new StorageTransferProgress());
            onSuccess.accept(new StorageUploadFileResult());
        });
    }

    @Override
    public void list(String path, StorageListOptions options,
            Consumer<StorageListResult> onSuccess, Consumer<StorageException> onError) {
        LocalCloud.background(() -> {
            File levelFolder;
            try {
                levelFolder = levelFolder(options.getAccessLevel());
            } catch (StorageException e) {
                onError.accept(e);
                return;
            }
            List<StorageItem> items = new ArrayList<>();
            // Each listed StorageItem is empty, with no key or size, unlike Amplify's items, so a
            // caller can count the matches but not tell them apart. A null path lists every object
            // at the level.
            collect(levelFolder, "", path == null ? "" : path, items);
            onSuccess.accept(StorageListResult.fromItems(items));
        });
    }

    @Override
    public void downloadFile(String key, File local, StorageDownloadFileOptions options,
            Consumer<StorageTransferProgress> onProgress, Consumer<StorageDownloadFileResult> onSuccess,
            Consumer<StorageException> onError) {
        LocalCloud.background(() -> {
            File object;
            try {
                object = objectFile(options.getAccessLevel(), key);
            } catch (StorageException e) {
                onError.accept(e);
                return;
            }
            if (!object.isFile()) {
                onError.accept(new StorageException("The specified key does not exist: " + key));
                return;
            }
            try {
                copy(object, local);
            } catch (IOException e) {
                onError.accept(new StorageException("Download of " + key + " failed.", e));
                return;
            }
            // As in uploadFile, there is one empty progress report, and it comes after the copy
            // has finished.
            onProgress.accept(new StorageTransferProgress());
            onSuccess.accept(StorageDownloadFileResult.fromFile(local));
        });
    }

    /** Like an S3 delete, removing a key that is not there succeeds. */
    @Override
    public void remove(String key, StorageRemoveOptions options,
            Consumer<StorageRemoveResult> onSuccess, Consumer<StorageException> onError) {
        LocalCloud.background(() -> {
            File object;
            try {
                object = objectFile(options.getAccessLevel(), key);
            } catch (StorageException e) {
                onError.accept(e);
                return;
            }
            if (object.exists() && !object.delete()) {
                onError.accept(new StorageException("Removal of " + key + " failed."));
                return;
            }
            onSuccess.accept(StorageRemoveResult.fromKey(key));
        });
    }

    private File levelFolder(StorageAccessLevel accessLevel) throws StorageException {
        File bucket = bucketFolder;
        if (bucket == null) {
            throw new IllegalStateException("The storage plugin has not been configured.");
        }
        File level = new File(bucket, accessLevel.name().toLowerCase(Locale.ROOT));
        if (accessLevel == StorageAccessLevel.PUBLIC) {
            return level;
        }
        String identityId = AWSMobileClient.getInstance().getIdentityId();
        if (identityId == null) {
            throw new StorageException("Access denied: no identity is signed in.");
        }
        return new File(level, identityId);
    }

    private File objectFile(StorageAccessLevel accessLevel, String key) throws StorageException {
        return new File(levelFolder(accessLevel), key);
    }

    /** Adds the objects under folder whose keys start with prefix, as S3 lists by key prefix. */
    private static void collect(File folder, String keyPrefix, String prefix, List<StorageItem> items) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String key = keyPrefix + child.getName();
            if (child.isDirectory()) {
                collect(child, key + "/", prefix, items);
            } else if (key.startsWith(prefix)) {
                items.add(new StorageItem());
            }
        }
    }

    private static void copy(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
