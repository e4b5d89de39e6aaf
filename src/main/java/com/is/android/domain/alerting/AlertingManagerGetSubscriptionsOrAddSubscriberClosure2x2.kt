/*
 * Resumes a suspended caller with the given exception, or with a generic "Could not get
 * subscriptions" exception when null is passed, so a null argument still fails the caller.
 */
package com.`is`.android.domain.alerting

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class AlertingManagerGetSubscriptionsOrAddSubscriberClosure2x2(
    private val continuation: Continuation<Unit>,
) : (Exception?) -> Unit {
    override fun invoke(exception: Exception?) {
        continuation.resumeWithException(exception ?: Exception("Could not get subscriptions"))
    }
}
