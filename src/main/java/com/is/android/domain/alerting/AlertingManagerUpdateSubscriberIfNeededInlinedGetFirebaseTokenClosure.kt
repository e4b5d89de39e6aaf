/*
 * Coroutine body that fetches the messaging token, then clears the local subscriber id and
 * registers a new subscriber with it, passing the callback that reports the result. A null token
 * is only logged, so the callback is never called.
 */
package com.`is`.android.domain.alerting

import com.calberio.log.Timber

import kotlinx.coroutines.CoroutineScope

class AlertingManagerUpdateSubscriberIfNeededInlinedGetFirebaseTokenClosure(
    private val tokenProvider: AlertingManager,
    private val manager: AlertingManager,
    private val callback: AlertingManagerUpdateSubscriberIfNeededCallbackClosure
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deviceToken = tokenProvider.messaging.getToken()
        if (deviceToken == null) {
            Timber.w(NullPointerException("Failed to get token"))
        } else {
            //Delete then add new subscriber
            manager.deleteLocalSubscriberId()
            manager.addSubscriber(deviceToken, callback)
        }
    }
}
