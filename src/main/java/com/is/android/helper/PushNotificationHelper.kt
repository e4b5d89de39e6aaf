/*
 * Turns the data map of a push message into a notification that opens the app. The text comes from
 * the title and message entries. Every String entry is copied onto the launch intent as an extra,
 * along with the type and a started-by-notification flag, and a PendingIntent wraps that intent.
 * The Notification is only returned; posting it is up to the caller.
 */
package com.`is`.android.helper

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.calberio.core.data.notification.NotificationChannelManager
import com.`is`.android.R
import com.`is`.android.infrastructure.fcm.FcmMessage
import com.`is`.android.infrastructure.fcm.FcmMessageType
import org.koin.core.context.GlobalContext

/**
 * Builds the notification of a push message that only carries a text (disruptions, GIRO messages
 * and messages of unknown type): its title and message, opening the app with the payload as extras.
 */
object PushNotificationHelper {

    private const val REQUEST_CODE = 400

    /**
     * Null when the payload has neither a title nor a message.
     */
    fun createNotificationFromData(data: Map<*, *>, type: FcmMessageType?): Notification? {
        // A value that is not a String is read as null instead of failing the cast.
        val title = data["title"] as? String
        val message = data["message"] as? String
        // Either one is enough: a message with no title still gives a notification, just without a
        // title line.
        if (title.isNullOrEmpty() && message.isNullOrEmpty()) return null

        val context = GlobalContext.get().get<Context>()
        // With no launch intent for the package there is nothing to open, so no notification is
        // made.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return null
        // Only String to String pairs become extras, so title and message are passed on as well;
        // all other entries are dropped.
        data.forEach { (key, value) -> if (key is String && value is String) intent.putExtra(key, value) }
        type?.let { intent.putExtra(FcmMessage.TYPE, it.type) }
        intent.putExtra(FcmMessage.IS_STARTED_BY_NOTIFICATION, true)
        // The request code varies with the payload, so messages with different data get separate
        // PendingIntents. Two payloads with the same hash share one, and FLAG_UPDATE_CURRENT makes
        // the later extras replace the earlier. The Int addition wraps on overflow, which only
        // changes the code.
        val pendingIntent = PendingIntent.getActivity(
            context, REQUEST_CODE + data.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // A null type goes to the car-pooling channel; any given type goes to the disruption
        // channel.
        val channel = if (type == null) NotificationChannelManager.CAR_POOLING_CHANNEL_ID else NotificationChannelManager.DISRUPTION_CHANNEL_ID
        // BigTextStyle shows the whole message when the notification is expanded, beyond the
        // single collapsed line.
        return NotificationCompat.Builder(context, channel)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentIntent(pendingIntent)
            .build()
    }
}
