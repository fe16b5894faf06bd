// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves: a category holds its plugins
// and hands calls to the configured one.
package com.amplifyframework.core.category;

import android.content.Context;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.core.plugin.Plugin;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Category<P extends Plugin> {
    private final Map<String, P> plugins = new LinkedHashMap<>();
    private volatile boolean configured;

    public synchronized void addPlugin(P plugin) {
        plugins.put(plugin.getPluginKey(), plugin);
    }

    public synchronized P getPlugin(String pluginKey) {
        P plugin = plugins.get(pluginKey);
        if (plugin == null) {
            throw new IllegalStateException("Tried to get a plugin but that plugin was not present: " + pluginKey);
        }
        return plugin;
    }

    /** categoryConfiguration is the category's block of amplifyconfiguration.json, or null. */
    public synchronized void configure(JSONObject categoryConfiguration, Context context) throws AmplifyException {
        JSONObject pluginsConfiguration = categoryConfiguration == null ? null : categoryConfiguration.optJSONObject("plugins");
        for (P plugin : plugins.values()) {
            JSONObject pluginConfiguration = pluginsConfiguration == null ? null : pluginsConfiguration.optJSONObject(plugin.getPluginKey());
            plugin.configure(pluginConfiguration == null ? new JSONObject() : pluginConfiguration, context);
        }
        configured = true;
    }

    protected synchronized P getSelectedPlugin() {
        if (!configured) {
            throw new IllegalStateException("Amplify has not been configured. Call Amplify.configure(context) first.");
        }
        if (plugins.isEmpty()) {
            throw new IllegalStateException("No plugin has been added to this category.");
        }
        // Takes the first added plugin even when several are added, while Amplify's category
        // throws then and asks for getPlugin(pluginKey).
        return plugins.values().iterator().next();
    }
}
