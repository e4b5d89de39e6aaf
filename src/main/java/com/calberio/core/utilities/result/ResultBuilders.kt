/*
 * Helpers for building and transforming Result values. result turns a MonadicComprehensionError
 * thrown inside its block into the error that exception carries. toResult and asSuccess wrap plain
 * values. The two mapSuccess overloads have different JVM names because both blocks erase to the
 * same function type. orEmptyList turns an error into an empty list.
 */
package com.calberio.core.utilities.result


/**
 * Runs [block] in a [MonadicComprehensionContext]: the value it returns is the success, and a
 * failed result unwrapped with invoke, or a raise, ends it with that error. Other exceptions are
 * thrown on.
 */
inline fun <T : Any> result(block: MonadicComprehensionContext.() -> T): Result<T> = try {
    // A new context is made for each call.
    Result.Success(block(MonadicComprehensionContext()))
} catch (e: MonadicComprehensionError) {
    // The carried error is returned as the result, so the thrown exception becomes an ordinary
    // return value.
    e.err
}

/** A success holding this value, or an error holding [exception] when it is null. */
fun <T : Any> T?.toResult(exception: Throwable): Result<T> =
    if (this == null) Result.Error(exception) else Result.Success(this)

/**
 * Always a success; the non-null bound keeps null out of Success.
 */
fun <T : Any> T.asSuccess(): Result<T> = Result.Success(this)

/**
 * Maps the success value with [block]; a null value from [block] gives an error, and an error is
 * returned unchanged. Reached by function references; a lambda resolves to the overload below, so
 * a lambda giving a plain value goes through [map].
 */
@JvmName("mapSuccessValue")
inline fun <T, R : Any> Result<T>.mapSuccess(block: (T) -> R?): Result<R> = when (this) {
    is Result.Success -> Result.fromNonNull(block(data))
    is Result.Error -> this
}

/**
 * Maps the success value to the result of [block]; an error is returned unchanged.
 */
@JvmName("mapSuccessResult")
inline fun <T, R> Result<T>.mapSuccess(block: (T) -> Result<R>): Result<R> = flatMap(block)

/** The listed values of a success, an empty list for an error. */
fun <T> Result<List<T>>.orEmptyList(): List<T> = when (this) {
    is Result.Success -> data
    is Result.Error -> emptyList()
}
