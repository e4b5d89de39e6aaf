/*
 * Shows one notification for a favourite journey when its delayed work runs. It makes sure the
 * notification channel exists, then posts a notification whose text is the journey title passed in
 * the work's input data under KEY_TITLE.
 */
package com.`is`.android.views.roadmapv2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.`is`.android.R

/**
 * The reminder a favourite journey asks for (RoadMapViewModel.scheduleReminderForFavoriteJourney):
 * a notification shortly before the journey leaves.
 */
class FavoriteJourneyReminderWorker(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {

    override fun doWork(): Result {
        val channelId = applicationContext.getString(R.string.default_notification_channel_id)
        // Creating a channel that already exists does not reset the user's settings for it, so
        // this can run on every reminder.
        applicationContext.getSystemService(NotificationManager::class.java)?.createNotificationChannel(
            NotificationChannel(channelId, applicationContext.getString(R.string.roadmap_reminder_channel), NotificationManager.IMPORTANCE_DEFAULT)
        )
        val notification = NotificationCompat.Builder(applicationContext, channelId)
            .setSmallIcon(R.drawable.ic_notification_reminder)
            .setContentTitle(applicationContext.getString(R.string.roadmap_reminder_title))
            .setContentText(inputData.getString(KEY_TITLE))
            .setAutoCancel(true)
            .build()
        // The id comes from this work request's own id, so separate reminders do not replace one
        // another's notification.
        NotificationManagerCompat.from(applicationContext).notify(id.hashCode(), notification)
        return Result.success()
    }

    companion object {
        const val KEY_TITLE = "title"
    }
}
