/*
 * Implements the app's Mixpanel interface: addToken only stores the token in a field that anyone
 * can read but only this class can write, and showPushNotification turns a push intent into a
 * system notification.
 */
package com.calberio.mixpanel.google

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.calberio.feature.interop.mixpanel.Mixpanel

/**
 * Mixpanel push handling on Firebase. The served Mixpanel SDK takes no push token, so the token is
 * only kept; a Mixpanel push ("mp_message", optional "mp_title") is shown as a notification that
 * opens the app.
 */
class GoogleMixpanel : Mixpanel {

    var token: String? = null
        private set

    override fun addToken(token: String?) {
        this.token = token
    }

    override fun showPushNotification(context: Context, intent: Intent) {
        // A push with no message extra is dropped before any channel or notification is made.
        val message = intent.getStringExtra(MESSAGE_KEY) ?: return
        // Without a title extra the app's label is used, and the same text also names the channel
        // below.
        val title = intent.getStringExtra(TITLE_KEY) ?: context.applicationInfo.loadLabel(context.packageManager).toString()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT))
        }
        // A missing launch intent leaves the notification without a tap action.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(launch?.let { PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE) })
            .build()
        // The id is the message's hashCode, so a second push with identical text replaces the
        // first instead of adding another.
        manager.notify(message.hashCode(), notification)
    }

    companion object {
        const val MESSAGE_KEY = "mp_message"
        const val TITLE_KEY = "mp_title"
        const val CHANNEL_ID = "mixpanel"
    }
}
