/*
 * Receives Firebase Cloud Messaging messages and turns them into a local notification.
 * onMessageReceived checks the remote flag, fills a default title and body when the payload lacks
 * them, and stops on Android 13 and later if the notification permission is not granted.
 * showNotification then builds a one-shot PendingIntent to HomeActivity, makes sure the channel
 * exists on Android 8 and later, and posts the notification.
 */
package com.apps.locker.fingerprint.lock.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import app.locker.apps.AppListManager
import com.apps.locker.fingerprint.lock.R
import com.apps.locker.fingerprint.lock.views.activties.HomeActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.get

/**
 * Every incoming message becomes a high-importance notification that opens HomeActivity, while the
 * remote flag FCM_Notification_Enable allows it.
 */
class FCMService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // AppListManager is fetched from Koin on every message, so the flag reflects its current
        // remote values.
        if (!get<AppListManager>().getRemoteAdValues().FCM_Notification_Enable) return

        // Data-only messages, or notification payloads without a title or body, get these default
        // texts.
        val notificationTitle = remoteMessage.notification?.title ?: "App Locker"
        val notificationBody = remoteMessage.notification?.body ?: "Lock and safe your privacy and data today!"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS)
            != android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        showNotification(notificationTitle, notificationBody)
    }

    /**
     * The new token is passed only to the superclass; it is not stored or sent anywhere here.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    private fun showNotification(title: String, body: String) {
        val intent = Intent(this, HomeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // FLAG_IMMUTABLE is required when targeting Android 12 or later; FLAG_ONE_SHOT lets the
        // intent be sent once.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        )

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val channelId = "high_priority_channel"

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.vector_loc).setContentTitle(title)
            .setContentText(body).setAutoCancel(true).setSound(soundUri)
            .setPriority(NotificationCompat.PRIORITY_HIGH).setContentIntent(pendingIntent)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only on Android 8 and later; creating an existing channel id
        // again does not change its importance or sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "High Priority Notifications",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                setSound(soundUri, null)
                enableVibration(true)
                enableLights(true)
            }
            notificationManager.createNotificationChannel(channel)
        }
        // The fixed id 0 makes each new message replace the previous notification instead of
        // adding another.
        notificationManager.notify(0, notificationBuilder.build())

    }
}
