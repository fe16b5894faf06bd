// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves. This class has no
// counterpart in Amplify: it is where the stand-in keeps its "cloud", a folder on this machine named by
// res/raw/amplifyconfiguration.json ("LocalCloud": {"Folder": "<name>"}, relative to the app's files folder),
// and the background thread the calls answer on, as the real SDK answers off the main thread.
package com.amplifyframework.core;

import android.content.Context;

import com.amplifyframework.AmplifyException;

import org.json.JSONObject;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalCloud {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "amplify-local-cloud");
        thread.setDaemon(true);
        return thread;
    });
    private static volatile File folder;

    private LocalCloud() {
    }

    static void configure(Context context, JSONObject configuration) throws AmplifyException {
        JSONObject localCloud = configuration.optJSONObject("LocalCloud");
        String name = localCloud == null ? "" : localCloud.optString("Folder");
        if (name.isEmpty()) {
            throw new AmplifyException("amplifyconfiguration.json names no cloud folder.");
        }
        folder = new File(context.getFilesDir(), name);
    }

    /** The cloud folder: <app files folder>/<LocalCloud.Folder>. */
    public static File folder() {
        File current = folder;
        if (current == null) {
            throw new IllegalStateException("Amplify has not been configured. Call Amplify.configure(context) first.");
        }
        return current;
    }

    /** Runs a call's work, and so its callbacks, on the stand-in's background thread. */
    public static void background(Runnable work) {
        WORKER.execute(work);
    }
}
