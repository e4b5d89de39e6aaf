/*
 * Builds Android notification channels in memory and then registers them with the system
 * NotificationManager in one pass. Each add method fills one nullable field, and two of them first
 * delete a channel stored under a retired id. create() registers every field that has been filled,
 * then one channel from each injected builder. Callers must invoke the add methods they want
 * before create(): a field left null is skipped, and an add made after create() takes effect only
 * on the next create() call.
 */
package com.calberio.core.data.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import com.calberio.core.R

class NotificationChannelManager(
    private val context: Context,
    private val channelBuilders: List<NotificationChannelBuilderInterface>
) {

    /**
     * Each field stays null until its add method runs, and create() treats null as "do not
     * register".
     */
    private var disruptionChannel: NotificationChannel? = null
    private var carPoolingChannel: NotificationChannel? = null
    private var guidingChannel: NotificationChannel? = null
    private var todChannel: NotificationChannel? = null
    private var planDownloadChannel: NotificationChannel? = null
    private var favoriteJourneyReminderChannel: NotificationChannel? = null

    fun addDisruptionChannel() {
        with(context) {

            // Remove the old channel, if it exists
            val notificationManager = getSystemService(NotificationManager::class.java)
            // The deletion happens right here, not in create(), so the retired channel is removed
            // even if create() is never called. If no NotificationManager is returned, this step
            // is skipped without error.
            notificationManager?.deleteNotificationChannel(OLD_DISRUPTION_CHANNEL_ID)

            val name = context.getString(R.string.disruption_notification_channel_name)
            val descriptionText = context.getString(R.string.disruption_notification_channel_description)
            val importance = DISRUPTION_CHANNEL_IMPORTANCE
            disruptionChannel = NotificationChannel(DISRUPTION_CHANNEL_ID, name, importance).apply {
                description = descriptionText
                // Inside apply the receiver is the channel, so audioAttributes is the channel's
                // own current value and only the sound URI changes.
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes)
            }
        }
    }

    fun addCarPoolingChannel() {
        with(context) {

            // Remove the old channel, if it exists
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.deleteNotificationChannel(OLD_CAR_POOLING_CHANNEL_ID)

            val name = context.getString(R.string.car_pooling_notification_channel_name)
            val descriptionText = context.getString(R.string.car_pooling_notification_channel_description)
            val importance = CAR_POOLING_CHANNEL_IMPORTANCE
            carPoolingChannel = NotificationChannel(CAR_POOLING_CHANNEL_ID, name, importance).apply {
                description = descriptionText
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes)
            }
        }
    }

    /**
     * Unlike the disruption and car pooling channels, no retired id is deleted before building
     * this one.
     */
    fun addGuidingChannel() {
        with(context) {
            val name = context.getString(R.string.guiding_notification_channel_name)
            val descriptionText = context.getString(R.string.guiding_notification_channel_description)
            val importance = GUIDING_CHANNEL_IMPORTANCE
            guidingChannel = NotificationChannel(GUIDING_CHANNEL_ID, name, importance).apply {
                description = descriptionText
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes)
            }
        }
    }

    fun addTodChannel() {
        with(context) {
            val name = context.getString(R.string.tod_notification_channel_name)
            val descriptionText = context.getString(R.string.tod_notification_channel_description)
            val importance = TOD_CHANNEL_IMPORTANCE
            // This stores into its own field, so create() registers it alongside the
            // guiding channel.
            todChannel = NotificationChannel(TOD_CHANNEL_ID, name, importance).apply {
                description = descriptionText
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes)
            }
        }
    }

    fun addPlanDownloadChannel() {
        // Neither this channel nor the favorite journey reminder channel calls setSound, so both
        // keep the platform's default channel sound.
        planDownloadChannel = NotificationChannel(
            PLAN_DOWNLOAD_CHANNEL_ID,
            context.getString(R.string.plans_download_channel_name),
            PLAN_DOWNLOAD_CHANNEL_IMPORTANCE
        ).apply {
            description = context.getString(R.string.plans_download_channel_description)
        }
    }

    fun addFavoriteJourneyReminderChannel() {
        favoriteJourneyReminderChannel = NotificationChannel(
            FAVORITE_JOURNEY_REMINDER_CHANNEL_ID,
            context.getString(R.string.favorite_journey_reminder_channel_name),
            FAVORITE_JOURNEY_REMINDER_CHANNEL_IMPORTANCE
        ).apply {
            description = context.getString(R.string.favorite_journey_reminder_channel_description)
        }
    }

    fun create() {
        // If the service lookup returns null, every registration below is skipped without error,
        // including the builder channels.
        val notificationManager = context.getSystemService(NotificationManager::class.java)

        // Register the channels with the system
        notificationManager?.apply {
            disruptionChannel?.let {
                createNotificationChannel(it)
            }
            carPoolingChannel?.let {
                createNotificationChannel(it)
            }
            guidingChannel?.let {
                createNotificationChannel(it)
            }
            todChannel?.let {
                createNotificationChannel(it)
            }
            planDownloadChannel?.let {
                createNotificationChannel(it)
            }
            favoriteJourneyReminderChannel?.let {
                createNotificationChannel(it)
            }
        }

        // Builder channels are registered after the fixed ones, and createChannel() is called
        // again on every create() call.
        channelBuilders.forEach { builder ->
            notificationManager?.createNotificationChannel(builder.createChannel())
        }
    }

    companion object {
        /**
         * Kept only so addDisruptionChannel can delete the channel registered under this id.
         * Unlike the current ids, it is a plain val rather than a const.
         */
        @Deprecated("")
        val OLD_DISRUPTION_CHANNEL_ID = "2"

        const val DISRUPTION_CHANNEL_ID = "DISRUPTION"
        private const val DISRUPTION_CHANNEL_IMPORTANCE = NotificationManager.IMPORTANCE_DEFAULT

        @Deprecated("")
        val OLD_CAR_POOLING_CHANNEL_ID = "3"

        const val CAR_POOLING_CHANNEL_ID = "CAR_POOLING"
        private const val CAR_POOLING_CHANNEL_IMPORTANCE = NotificationManager.IMPORTANCE_DEFAULT

        const val GUIDING_CHANNEL_ID = "4"
        private const val GUIDING_CHANNEL_IMPORTANCE = NotificationManager.IMPORTANCE_DEFAULT

        /**
         * This is a string resource id (an Int), not the channel id itself, so callers must
         * resolve it with getString. JvmStatic exposes it as a static getter for Java callers.
         * This class creates no channel for it.
         */
        @JvmStatic
        val DEFAULT_CHANNEL_ID = R.string.default_notification_channel_id

        @JvmStatic
        val DEFAULT_CHANNEL_NAME = R.string.messaging_fallback_notification_channel_label

        /**
         * The constant's name and its stored id differ. The system keys the channel on the string,
         * so renaming the constant is harmless, while changing the value creates a new channel and
         * leaves the old one behind.
         */
        const val TOD_CHANNEL_ID = "GIRO_PUSH_NOTIF"
        private const val TOD_CHANNEL_IMPORTANCE = NotificationManager.IMPORTANCE_HIGH

        const val PLAN_DOWNLOAD_CHANNEL_ID = "MAP_DOWNLOAD_CHANNEL"
        private const val PLAN_DOWNLOAD_CHANNEL_IMPORTANCE = NotificationManager.IMPORTANCE_MIN

        const val FAVORITE_JOURNEY_REMINDER_CHANNEL_ID = "FAVORITE_JOURNEY_REMINDER_CHANNEL"
        private const val FAVORITE_JOURNEY_REMINDER_CHANNEL_IMPORTANCE = NotificationManager.IMPORTANCE_DEFAULT
    }
}
