package com.`is`.android.domain.alerting

import com.calberio.log.Timber
import kotlin.coroutines.Continuation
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
     * When the token is null, nothing resumes the continuation here, so a caller suspended on it
     * keeps waiting; only a warning is logged.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        inlineManager.messaging.getToken()?.let {
            manager.addSubscriber(it, CreateSubscriberCallback(continuation))
        } ?: run {
            Timber.w(NullPointerException("Failed to get token"))
        }
    }
}
