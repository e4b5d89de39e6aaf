/*
 * Builds and posts the guidance notification under one fixed id, so each notify replaces the
 * previous notification and cancelDirection removes it. A NavigationInstructionBuilder is made for
 * each progress update. Its title comes from the current instruction at construction and its text
 * is the formatted distance to the next instruction. build returns the NotificationCompat.Builder
 * so the caller can pass it back through reuseBuilder on the next update.
 */
package com.`is`.android.nornetor.domain.feedback.notification

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.`is`.android.R
import com.`is`.android.nornetor.DEEP_LINK_JOURNEY_ARGS
import com.`is`.android.nornetor.Distances
import com.`is`.android.nornetor.domain.NavigationDeepLink
import fr.nornetor.core.itinerary.utils.ItineraryInstructionUtils
import fr.nornetor.core.navigation.NavigationProgress

/**
 * The notification that shows the current guidance instruction while the rider navigates. There is
 * one such notification: each instruction replaces the previous one, and the guiding service shows
 * it as its foreground notification.
 */
internal object GuidingNotificationHelper {

    /**
     * Shared by notify and cancel, so both act on the same notification.
     */
    private const val DIRECTION_NOTIFICATION_ID = 2401

    fun cancelDirection(context: Context) {
        NotificationManagerCompat.from(context).cancel(DIRECTION_NOTIFICATION_ID)
    }

    /**
     * Builds the notification of the instruction being followed: what to do, and the distance to the
     * next instruction. Tapping it opens the main activity on the guidance (the deep link).
     */
    class NavigationInstructionBuilder(
        context: Context,
        private val progress: NavigationProgress,
        private val channelId: String,
        private val deepLink: NavigationDeepLink
    ) {
        private var builder: NotificationCompat.Builder? = null
        private var enableSound = false
        /**
         * Computed once per builder, so a new instruction needs a new
         * NavigationInstructionBuilder.
         */
        private val title: String = ItineraryInstructionUtils.toReadableString(context, progress.currentInstruction)

        /**
         * Updates the notification built for the same instruction, instead of making a new one.
         */
        fun reuseBuilder(previous: NotificationCompat.Builder) {
            // build sets the title, text and intent again, so the reused builder keeps nothing of
            // the previous instruction in those fields.
            builder = previous
        }

        fun setEnableSound(enable: Boolean) {
            enableSound = enable
        }

        /**
         * Builds and shows the notification; a foreground one is left for the service to show.
         */
        fun build(context: Context, activityClass: Class<out Activity>, foreground: Boolean = false): NotificationCompat.Builder? {
            // SINGLE_TOP with CLEAR_TOP brings an already open instance of the activity forward
            // with the deep link instead of stacking a new one.
            val intent = Intent(context, activityClass)
                .setData(deepLink.uri)
                .putExtra(DEEP_LINK_JOURNEY_ARGS, deepLink.extra)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Request code 0 with FLAG_UPDATE_CURRENT keeps one PendingIntent whose deep link and
            // extras are refreshed on each build.
            val pendingIntent = PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Falls back to a fresh builder on the channel when none was handed in through
            // reuseBuilder.
            val notification = (builder ?: NotificationCompat.Builder(context, channelId))
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(title)
                .setContentText(Distances.format(progress.distanceToNextInstruction))
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setOnlyAlertOnce(!enableSound)
                .setSilent(!enableSound)
            // In foreground mode nothing is posted here, and the returned builder is the only
            // carrier of the notification.
            if (!foreground) {
                NotificationManagerCompat.from(context).notify(DIRECTION_NOTIFICATION_ID, notification.build())
            }
            return notification
        }
    }
}
