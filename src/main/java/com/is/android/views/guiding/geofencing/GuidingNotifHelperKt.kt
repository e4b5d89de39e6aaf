/*
 * Posts the high-priority step-ending notification that both GuidingNotifHelper and
 * GuidingNotificationBroadcastReceiver use, and holds a shape point limit for guidance. JvmName
 * fixes the Java-facing class name of these top-level members.
 */
@file:JvmName("GuidingNotifHelperKt")

package com.`is`.android.views.guiding.geofencing

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.`is`.android.R
import com.`is`.android.sharedextensions.getCompatColor

const val GUIDANCE_MAXIMUM_POINTS_IN_SHAPE = 200

internal fun internalSendStepEndingAlertNotification(context: Context) {
    // Unlike the foreground notification, no deep link is attached, and the fallback is an empty
    // Intent rather than a main activity class.
    val notificationIntent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
    val pendingIntent = PendingIntent.getActivity(
        context,
        0,
        notificationIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    val notification = NotificationCompat.Builder(
        context,
        "4"
    )
        .setSmallIcon(R.drawable.notification_icon)
        .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
        .setColor(context.getCompatColor(R.color.networkPrimaryColor))
        .setContentTitle(context.getString(R.string.guiding_ending_step_notif_title))
        .setContentText(context.getString(R.string.guiding_ending_step_notif_text))
        .setContentIntent(pendingIntent)
        .setAutoCancel(true)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .build()

    NotificationManagerCompat.from(context).apply {
        // Reusing ENDING_STEP_NOTIF replaces an alert already shown instead of stacking another,
        // and lets removeEndingStepNotif cancel it.
        notify(GuidingNotifHelper.ENDING_STEP_NOTIF, notification)
    }
}
