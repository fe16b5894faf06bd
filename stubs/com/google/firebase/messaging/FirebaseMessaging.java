// Stand-in for Firebase Cloud Messaging's FirebaseMessaging, which no reachable registry serves:
// there is no messaging server here, so subscribeToTopic records the topic in the app's
// SharedPreferences ("firebase_messaging_standin", string set "topics") and succeeds.
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashSet;
import java.util.Set;

public class FirebaseMessaging {
    private final FirebaseApp app;

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging(FirebaseApp.getInstance());
    }

    public Task<Void> subscribeToTopic(String topic) {
        SharedPreferences prefs = app.getApplicationContext()
                .getSharedPreferences("firebase_messaging_standin", 0);
        Set<String> topics = new HashSet<>(prefs.getStringSet("topics", new HashSet<>()));
        topics.add(topic);
        prefs.edit().putStringSet("topics", topics).apply();
        return Tasks.forResult(null);
    }
}
