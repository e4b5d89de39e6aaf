/*
 * Maps a line subscription to a request body entry, turning the requested status into an ENABLE or
 * DISABLE action with type LINE.
 */
package com.`is`.android.domain.alerting

internal class AlertingManagerToggleLinesSubscriptionsStatusBodyClosure2(private val status: AlertingSubscription.Status?) : (AlertingSubscription) -> AlertingRequestBodySubscription {
    override fun invoke(it: AlertingSubscription): AlertingRequestBodySubscription {
        // A null status gives DISABLE.
        val action = if (status == AlertingSubscription.Status.ENABLED) AlertingSubscription.Action.ENABLE else AlertingSubscription.Action.DISABLE
        return AlertingRequestBodySubscription(it.id, action, AlertingSubscription.Type.LINE, status)
    }
}
