package com.calberio.core.utilities.result

import java.io.IOException
import retrofit2.Response

sealed class Result<out T> {

    override fun toString(): String =
        when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[error=$exception]"
        }

    /**
     * T : Any keeps null out of Success; the internal constructor routes creation through success
     * or fromNonNull.
     */
    data class Success<T : Any> @PublishedApi internal constructor(val data: T) : Result<T>()

    data class Error constructor(
        val exception: Throwable,
        val code: Int? = null,
        val body: String? = null,
        val type: String? = null,
        val full: String? = null,
        /**
         * require to send additional data during handling an exception.
         */
        val data: Any? = null,
    ) : Result<Nothing>() {
        /**
         * Keeps only a message built from the class name, status code and reason; code and body
         * stay null.
         */
        constructor(response: Response<*>) : this(
            exception = IOException("Error getting ${response.javaClass.simpleName} ${response.code()} ${response.message()}"),
        )

        val localizedMessage: String
            get() {
                // Local copies let the compiler smart-cast the nullable properties.
                val code = code
                val body = body

                // Both set gives e.g. "404 : Not found"; otherwise body alone, then the
                // exception's own messages.
                return if (code != null && body != null) {
                    "$code : $body"
                } else {
                    body ?: exception.localizedMessage ?: exception.message ?: exception.toString()
                }
            }
    }

    companion object {
        inline fun <T : Any> success(
            data: T,
        ): Result<T> {
            return Success(data)
        }

        /**
         * Returns a data error as a [Result.Error] with the error cause as a [exception] reference.
         * Optional error [code], [body] message can be added, but can be computed from the [exception] reference message.
         */
        inline fun <T : Any> error(
            exception: Throwable,
            code: Int? = null,
            body: String? = null,
            type: String? = null,
        ): Result<T> {
            // Leaves full and data at null.
            return Error(exception, code, body, type)
        }

        /**
         * Returns a [Result.Success] holding [data], or a [Result.Error] when [data] is null.
         */
        fun <T : Any> fromNonNull(data: T?): Result<T> =
            if (data == null) {
                // A null input becomes an Error whose exception message is "no data passed".
                error(Exception("no data passed"))
            } else {
                success(data)
            }
    }
}
