/*
 * Inline, so block runs inside the caller's coroutine and may even return non-locally from the
 * enclosing function.
 */
package com.calberio.repository.authentication.data

import com.calberio.core.utilities.result.Result

/**
 * Runs the suspending [block] with the success value, then hands this result on unchanged; an
 * error skips the block.
 */
internal suspend inline fun <T> Result<T>.onSuccessSuspend(block: suspend (T) -> Unit): Result<T> {
    if (this is Result.Success) block(data)
    return this
}
