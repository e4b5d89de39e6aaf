package com.calberio.ktulu.shared.model

/**
 * A sealed class representing the result of an asynchronous operation (Loading, Success, Error).
 *
 * @param T The type of data returned on success.
 */
public sealed class Response<out T> {

    /**
     * Represents a loading state. The operation is in progress.
     */
    public object Loading : Response<Nothing>()

    /**
     * Represents a successful state. Contains the returned data.
     *
     * @property data The data returned by the operation.
     */
    public data class Success<out T : Any>(val data: T) : Response<T>()

    /**
     * Represents an error state.
     *
     * @property exception The throwable that occurred.
     * @property body The response body (if applicable).
     */
    public data class Error(
        val exception: Throwable,
        val code: Int? = null,
        val body: String? = null,
        /**
         * Optional error type/category
         */
        val type: String? = null,
        /**
         * Full unparsed response, if any
         */
        val full: String? = null,
        val data: Any? = null,
    ) : Response<Nothing>() {

        /**
         * With both code and body this gives, for example, "404 : not found"; otherwise body, then
         * the exception message, then the exception's string form.
         */
        public val message: String
            get() = if (code != null && body != null) {
                "$code : $body"
            } else {
                body ?: exception.message ?: exception.toString()
            }
    }

    @Suppress("CyclomaticComplexMethod", "NestedBlockDepth")
    override fun toString(): String {
        // Error prints only the exception, so code and body are left out of logs that use
        // toString.
        return when (this) {
            is Loading -> "Loading"
            is Success -> "Success[data=$data]"
            is Error -> "Error[error=$exception]"
        }
    }
}
