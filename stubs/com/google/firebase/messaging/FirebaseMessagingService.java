// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService, which no reachable registry
// serves: a plain Service whose onMessageReceived subclasses override. No messaging
// server delivers here; a host (e.g. a test) calls onMessageReceived with a RemoteMessage.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
