// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves: the entry point. configure
// reads res/raw/amplifyconfiguration.json and hands each added plugin its block of it.
package com.amplifyframework.core;

import android.content.Context;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.api.ApiCategory;
import com.amplifyframework.api.ApiPlugin;
import com.amplifyframework.auth.AuthCategory;
import com.amplifyframework.auth.AuthPlugin;
import com.amplifyframework.core.plugin.Plugin;
import com.amplifyframework.storage.StorageCategory;
import com.amplifyframework.storage.StoragePlugin;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class Amplify {
    /**
     * Only the Auth, Storage and API categories exist in this stub, while Amplify also offers
     * others such as Analytics, DataStore and Hub.
     */
    public static final AuthCategory Auth = new AuthCategory();
    public static final StorageCategory Storage = new StorageCategory();
    public static final ApiCategory API = new ApiCategory();

    private Amplify() {
    }

    /** A plugin with the key of one added before replaces it. */
    public static <P extends Plugin> void addPlugin(P plugin) throws AmplifyException {
        if (plugin instanceof AuthPlugin) {
            Auth.addPlugin((AuthPlugin<?>) plugin);
        } else if (plugin instanceof StoragePlugin) {
            Storage.addPlugin((StoragePlugin) plugin);
        } else if (plugin instanceof ApiPlugin) {
            API.addPlugin((ApiPlugin) plugin);
        } else {
            throw new AmplifyException("Unsupported plugin: " + plugin.getPluginKey());
        }
    }

    public static void configure(Context context) throws AmplifyException {
        Context appContext = context.getApplicationContext();
        int id = appContext.getResources().getIdentifier("amplifyconfiguration", "raw", appContext.getPackageName());
        if (id == 0) {
            throw new AmplifyException("Failed to find amplifyconfiguration.json.");
        }
        JSONObject configuration;
        try (InputStream in = appContext.getResources().openRawResource(id)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            configuration = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new AmplifyException("Failed to read amplifyconfiguration.json.", e);
        }
        LocalCloud.configure(appContext, configuration);
        Auth.configure(configuration.optJSONObject("auth"), appContext);
        Storage.configure(configuration.optJSONObject("storage"), appContext);
        API.configure(configuration.optJSONObject("api"), appContext);
    }
}
