@file:JvmName("ResponseKt")

package com.calberio.ktulu.shared.model

/**
 * Transforms a [Response] of one data type into a [Response] of another.
 *
 * This function is equivalent to `Optional.map` in Java or `Arrow`'s `map` function.
 * It applies the given [block] function to the data within a [Response.Success] object
 * and wraps the result in a new [Response.Success].
 * For [Response.Error] and [Response.Loading] states, it returns the state as is,
 * preserving the cause of the error or the loading status.
 *
 * @param T The original type of the data in the [Response].
 * @param Y The new type of data for the resulting [Response].
 * @param block A transformation function that converts the data from type [T] to type [Y].
 * @return A new [Response] containing the transformed data, or the original error/loading state.
 */
public fun <T : Any, Y : Any> Response<T>.map(block: (T) -> Y): Response<Y> {
    // Error and Loading are subtypes of Response<Nothing>, so they can be returned unchanged as
    // Response<Y>.
    return when (this) {
        is Response.Error -> this
        is Response.Loading -> this
        is Response.Success -> {
            Response.Success(block(this.data))
        }
    }
}

/**
 * Extracts the data from a [Response.Success].
 *
 * Throws an exception if the response is not a [Response.Success].
 *
 * @throws ClassCastException If the response is an [Error] or [Loading].
 */
@Throws(Exception::class)
public fun <T : Any> Response<T>.getData(): T {
    // Loading or Error make this cast throw ClassCastException.
    return (this as Response.Success).data
}

/**
 * Extracts the data from a [Response.Success], or returns null if it's not a success.
 */
public fun <T : Any> Response<T>.getDataOrNull(): T? {
    // The failed cast is caught here, so any non-Success response gives null.
    return runCatching { (this as Response.Success).data }.getOrNull()
}
