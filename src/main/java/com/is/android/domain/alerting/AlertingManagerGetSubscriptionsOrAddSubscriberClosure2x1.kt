/*
 * Resumes a suspended caller with Unit when invoked; a continuation may be resumed only once, so
 * invoke this at most once.
 */
package com.`is`.android.domain.alerting

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class AlertingManagerGetSubscriptionsOrAddSubscriberClosure2x1(
    private val continuation: Continuation<Unit>,
) : () -> Unit {
    override fun invoke() {
        continuation.resume(Unit)
    }
}
