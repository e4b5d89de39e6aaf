package com.`is`.android.domain.alerting

import com.calberio.core.utilities.result.Result
import kotlinx.coroutines.CancellableContinuation

/**
 * resume the coroutine continuation with an error [Result], using a generic exception when no error is given
 */
private class SubscriptionsErrorCallback(
    private val continuation: CancellableContinuation<Result<AlertingSubscriberResponse>>
) : (Exception?) -> Unit {
    override fun invoke(error: Exception?) {
        // A null error still resumes the coroutine as a failure, so the awaiting caller never
        // hangs and always gets an error Result.
        continuation.resume(Result.error(error ?: Exception()), null)
    }
}
