package com.`is`.android.domain.alerting

import com.calberio.log.Timber
import kotlinx.coroutines.CoroutineScope

internal class AlertingManagerGetSubscriptionsOrAddSubscriberInlinedGetFirebaseTokenClosure(
    private val inlineManager: AlertingManager,
    private val manager: AlertingManager,
    private val successCallback: (() -> Unit)?,
    private val failureCallback: ((exception: Exception) -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no token, the failure is logged and handed to failureCallback.
        inlineManager.messaging.getToken()?.let { token ->

            val callback = SubscriberCallback(successCallback, failureCallback)

            Timber.d("getSubscriptionsOrAddSubscriber")

            // Check if a monitoring Subscriber ID was cached locally
            val id = manager.getMonitoringSubscriberIdFromCache()

            // A cached monitoring id takes priority: the subscriber is updated with it, then the
            // local id is removed and subscriptions are refetched.
            id?.run {
                // We have a monitoring Subscriber ID, so the subscriber is updated with it
                manager.updateSubscriber(
                    deviceToken = token,
                    customSubscriberId = this,
                    callback = UpdateSubscriberCallback(manager, callback, failureCallback)
                )
            } ?: run {
                // Without a cached id, an existing subscription is updated with the new token;
                // otherwise a new subscriber is created.
                if (manager.hasSubscribed()) {
                    Timber.d("updateSubscriber")
                    manager.updateSubscriber(token, callback = callback)
                } else {
                    manager.addSubscriber(token, callback)
                }
            }
        } ?: run {
            val error = NullPointerException("Failed to get token")
            Timber.w(error)
            failureCallback?.invoke(error)
        }
    }
}
