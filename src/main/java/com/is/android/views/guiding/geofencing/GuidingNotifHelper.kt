/*
 * Builds the notification shown while guidance runs in the foreground and manages the alert that a
 * guiding step is ending. sendStepEndingAlertNotification shows that alert right away and reads it
 * aloud. setAlarmForStepEndingNotification instead fires GuidingNotificationBroadcastReceiver at a
 * given time. cancelAnyAlarmForStepEndingNotification can cancel that alarm because both build an
 * equal PendingIntent. Both notifications post to channel "4", and the ending alert uses its own
 * id so removeEndingStepNotif can dismiss it.
 */
package com.`is`.android.views.guiding.geofencing

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.`is`.android.R
import com.`is`.android.helper.TTSHelper
import com.`is`.android.nornetor.domain.NavigationDeepLink
import com.`is`.android.sharedextensions.getCompatColor

class GuidingNotifHelper(
    val context: Context,
    private val deepLink: NavigationDeepLink,
    private val mainActivityClass: Class<out Activity>,
    private val ttsHelper: TTSHelper
) {
    companion object {
        /**
         * Distinct ids let the foreground notification and the step-ending alert be shown and
         * cancelled independently.
         */
        const val FOREGROUND_NOTIF_ID = 55
        const val ENDING_STEP_NOTIF = 56
    }

    fun getForegroundNotification(): Notification {

        // Falls back to mainActivityClass when the package has no launch intent; the deep link URI
        // is set on the intent either way.
        var notificationIntent =
            context.packageManager.getLaunchIntentForPackage(context.packageName.toString())
        if (notificationIntent == null) {
            notificationIntent = Intent(context, mainActivityClass)
        }
        notificationIntent.data = deepLink.uri

        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        return NotificationCompat.Builder(
            context,
            "4"
        )
            .setSmallIcon(R.drawable.notification_icon)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.mipmap.ic_launcher
                )
            )
            .setColor(context.getCompatColor(R.color.networkPrimaryColor))
            .setContentTitle(context.getString(R.string.guiding_permanent_notif_title))
            .setContentText(context.getString(R.string.guiding_permanent_notif_text))
            .setContentIntent(pendingIntent)
            .build()
    }

    fun sendStepEndingAlertNotification() {
        internalSendStepEndingAlertNotification(context)
        // The notification is posted first, then its text is spoken through ttsHelper.
        ttsHelper.readString(context.getString(R.string.guiding_ending_step_notif_text))
    }

    fun removeEndingStepNotif() {
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.cancel(ENDING_STEP_NOTIF)
    }

    fun cancelAnyAlarmForStepEndingNotification() {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(getPendingIntentForStepEndingNotifAlarm())
    }

    /**
     * Rebuilds an equal PendingIntent on each call (same receiver, request code 0), which is how
     * cancel finds an alarm set earlier.
     */
    private fun getPendingIntentForStepEndingNotifAlarm(): PendingIntent {
        val notifIntent = Intent(context, GuidingNotificationBroadcastReceiver::class.java)
        return PendingIntent.getBroadcast(
            context, 0, notifIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    @SuppressLint("UnspecifiedImmutableFlag", "ScheduleExactAlarm")
    fun setAlarmForStepEndingNotification(triggerAt: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP, triggerAt,
            getPendingIntentForStepEndingNotifAlarm()
        )
    }
}
