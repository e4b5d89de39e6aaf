package com.`is`.android.domain.alerting

import com.calberio.log.Timber
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope

/**
 * Gets a token from messaging and creates a subscriber with it, resuming [continuation] with the subscriber id.
 */
internal class AlertingManagerClosure(
    private val inlineManager: AlertingManager,
    private val manager: AlertingManager,
    private val continuation: Continuation<String>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * When the token is null, a warning is logged and the continuation is resumed with the error,
     * so a caller suspended on it does not keep waiting.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        inlineManager.messaging.getToken()?.let {
            manager.addSubscriber(it, CreateSubscriberCallback(continuation))
        } ?: run {
            val error = NullPointerException("Failed to get token")
            Timber.w(error)
            continuation.resumeWithException(error)
        }
    }
}
