// Stand-in for Amplify (com.amplifyframework, v1), which no reachable registry serves: what every plugin offers.
package com.amplifyframework.core.plugin;

import android.content.Context;

import com.amplifyframework.AmplifyException;

import org.json.JSONObject;

public interface Plugin {
    String getPluginKey();

    /** Receives this plugin's block of amplifyconfiguration.json (empty when absent). */
    void configure(JSONObject pluginConfiguration, Context context) throws AmplifyException;
}
