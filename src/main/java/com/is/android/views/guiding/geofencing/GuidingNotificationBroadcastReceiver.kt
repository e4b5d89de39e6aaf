/*
 * Handles the step-ending alarm. When guidingManager says to notify in the foreground, it posts to
 * notifyUserStepCloseToFinish; otherwise it shows the system notification.
 */
package com.`is`.android.views.guiding.geofencing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GuidingNotificationBroadcastReceiver : BroadcastReceiver(), KoinComponent {
    private val guidingManager: GuidingManager by inject()

    override fun onReceive(context: Context, intent: Intent) {
        if (guidingManager.shouldNotifyStepEndingInForeground())
            guidingManager.notifyUserStepCloseToFinish.postValue(Unit)
        else internalSendStepEndingAlertNotification(context)
    }
}
