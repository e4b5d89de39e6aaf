package com.`is`.android.sharedextensions

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 *  Suspends until [block] resumes the given continuation.
 *  If that does not happen within [timeout] milliseconds, the coroutine is cancelled
 *  and a kotlinx.coroutines.TimeoutCancellationException (a subclass of CancellationException) is thrown.
 */
suspend inline fun <T> suspendCoroutineWithTimeout(
    timeout: Long,
    crossinline block: (CancellableContinuation<T>) -> Unit,
): T? {
    // Cancelling on timeout also cancels the inner suspension, so a resume that arrives later is
    // dropped.
    return withTimeout(timeout) {
        suspendCancellableCoroutine { block(it) }
    }
}

/**
 * Try to resume Coroutine
 */
fun <T> Continuation<T>.tryResume(value: T): Result<Unit> = kotlin.runCatching { resume(value) }
