package com.calberio.core.utilities.result

import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.option.some

/**
 * If we have an error, call [block] with that [Result.Error].
 * @return current result, unchanged.
 */
inline fun <T> Result<T>.ifError(block: (Result.Error) -> Unit) = apply {
    // The explicit type keeps the smart cast on the receiver, so block gets the Result.Error
    // itself and apply still returns the original result.
    val result : Result<T> = this@ifError
    if (result is Result.Error) block(result)
}

/**
 * @return the success value, or the value returned by [block] for a [Result.Error].
 */
inline fun <T> Result<T>.getOrElse(block: (Result.Error) -> T): T {
    // Both branches yield T, so block must produce a fallback of the success type rather than a
    // Result.
    val result : Result<T> = this@getOrElse
    return when (result) {
        is Result.Success -> result.data
        is Result.Error -> block(result)
    }
}

/**
 * @return current result if [Result.Success], the result of [block] if [Result.Error].
 */
inline fun <T> Result<T>.recover(block: (Result.Error) -> Result<T>): Result<T> {
    // The success branch returns the same instance, never a copy; block may return another
    // Result.Error to keep failing.
    val result = this@recover
    return when (result) {
        is Result.Success -> result
        is Result.Error -> block(result)
    }
}

/**
 * @return Some wrapped value if [Result.Success], None otherwise
 */
fun <T> Result<T>.toOption() : Option<T> = when (val result = this) {
    is Result.Success -> (result.data as T).some()
    is Result.Error -> none()
}

/**
 * @return the encapsuled value if this instance represents success or null if it is failure
 */
fun <T> Result<T>.getOrNull(): T? {
    // A Success whose data is null gives the same null as an Error, so callers cannot tell the two
    // apart here.
    return when (this) {
        is Result.Success -> this.data
        is Result.Error -> null
    }
}

/**
 * @return the encoded success value if this instance represents Success or throw the encoded Exception if this instance represents error
 */
fun <T> Result<T>.getOrThrow() : T
        = when (this) {
    is Result.Success -> data
    is Result.Error -> throw exception
}

/**
 * @return an Exception if is was an error, or null if not
 */
fun <T> Result<T>.getErrorOrNull() : Throwable?
        = when(this) {
    is Result.Success -> null
    is Result.Error -> exception
}

/**
 * Maps the success value with [block]; an error is returned unchanged.
 * @see [safeMap] if you expect [block] to throw.
 */
inline fun <T, TargetResultType : Any> Result<T>.map(
    block: (T) -> TargetResultType
) : Result<TargetResultType> = when (this) {
    is Result.Success -> Result.Success(block(data))
    is Result.Error -> this
}

/**
 * Maps the success value with [block], turning an [Exception] thrown by [block] into a [Result.Error].
 * An error is returned unchanged.
 *
 * @see [map] if [block] is not expected to throw.
 */
inline fun <T, TargetResultType : Any> Result<T>.safeMap(
    block: (T) -> TargetResultType
) : Result<TargetResultType>
        = when (this) {
    is Result.Success -> try {
        // Only the call to block is guarded; an Exception it throws becomes a Result.Error, while
        // an Error subclass such as OutOfMemoryError still propagates.
        Result.Success(block(data))
    } catch (e:Exception) {
        Result.Error(e)
    }
    is Result.Error -> this
}

/**
 * Basic monad flatMap method.
 * An error is returned unchanged.
 */
inline fun <T, TargetResultType> Result<T>.flatMap(
    block: (T) -> Result<TargetResultType>
) : Result<TargetResultType>
        = when (this) {
    is Result.Success -> block(data)
    is Result.Error -> this
}

/**
 * Calls [success] with the value of a [Result.Success], or [error] with the [Result.Error].
 */
inline fun <T> Result<T>.branch(
    success: (T) -> Unit,
    error: (Result.Error) -> Unit
) {
    // Exactly one of the two callbacks runs, once, and nothing is returned; use mapBoth to get a
    // value.
    when (this) {
        is Result.Success -> success(data)
        is Result.Error -> error(this)
    }
}

/**
 * This is variation of [branch] returning a value, where the [Result.Error] is passed to [ifError].
 */
inline fun <T, TargetResultType> Result<T>.mapBoth(
    ifSuccess: (T) -> TargetResultType,
    ifError: (error: Result.Error) -> TargetResultType
) = when (this) {
    is Result.Success -> ifSuccess(data)
    is Result.Error -> ifError(this)
}
