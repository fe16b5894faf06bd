/*
 * Turns incoming Firebase Cloud Messaging messages that carry a notification payload into a local
 * notification on the MyFirebaseChannel channel created at app startup. Messages without that
 * payload are only logged. Nothing is posted unless POST_NOTIFICATIONS is granted.
 */
package com.zenvevia.cloud.contact.recovery.Utils

import android.Manifest
import android.content.pm.PackageManager
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.zenvevia.cloud.contact.recovery.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FirebaseMessageService : FirebaseMessagingService(){
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.e("TESTTAG", "NOTIFICATION RECIEVED")
        // Title and body may be null and are passed through unchanged.
        remoteMessage.notification?.let { showNotification(it.title, it.body) }

    }
    private fun showNotification(title:String?, msg: String?){
        val notificationBuilder = NotificationCompat.Builder(this , "MyFirebaseChannel")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(msg)
            .setAutoCancel(true)
        val notificationManager = NotificationManagerCompat.from(this)
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            return
        }
        // The fixed id 101 means each new notification replaces the previous one if it is still
        // shown.
        notificationManager.notify(101, notificationBuilder.build())
    }
}
