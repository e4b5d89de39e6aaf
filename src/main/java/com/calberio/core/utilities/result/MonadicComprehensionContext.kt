package com.calberio.core.utilities.result

/**
 * The context for handling the [resultComprehension] block
 */
class MonadicComprehensionContext {

    /**
     * Extracts the [Result.Success] data or throws a special exception
     * up to the comprehension block to abort it and return the current error
     */
    @Throws(MonadicComprehensionError::class)
    fun <T> Result<T>.abortOnError(): T =
        when (this) {
            is Result.Success -> data
            is Result.Error -> throw MonadicComprehensionError(this)
        }

    /**
     * Extracts the [Result.Success] data or throws a special exception
     * up to the comprehension block to abort it and transform its error with the [wrap] function
     */
    @Throws(MonadicComprehensionError::class)
    fun <T, E : Exception> Result<T>.abortOnError(
        wrap: (Throwable) -> E,
    ): T =
        when (this) {
            is Result.Success -> data
            is Result.Error -> throw MonadicComprehensionError(copy(exception = wrap(exception)))
        }

    /**
     * Throws a [MonadicComprehensionError] caught by the comprehension block to abort it
     * with the given [reason] message on an [Exception]
     */
    @Throws(MonadicComprehensionError::class)
    fun abort(reason: String): Nothing {
        // The reason becomes the message of a plain Exception inside the returned Result.Error.
        throw MonadicComprehensionError(Result.Error(Exception(reason)))
    }

    /**
     * Same as [abortOnError], written as a call on the result.
     */
    @Throws(MonadicComprehensionError::class)
    operator fun <T> Result<T>.invoke(): T = abortOnError()

    /**
     * Aborts the comprehension block with [exception] as its error.
     */
    @Throws(MonadicComprehensionError::class)
    fun raise(exception: Throwable): Nothing = throw MonadicComprehensionError(Result.Error(exception))
}
