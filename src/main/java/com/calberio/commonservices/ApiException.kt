package com.calberio.commonservices

/**
 * An exception raised by the Framework APIs.
 * @see Status
 */
open class ApiException(
    /**
     * Gets the status associated with this exception.
     */
    open val status: Status
) : Exception() {
    /**
     * @return the statusCode as a [.status] code
     */
    val statusCode: Int
        get() = status.statusCode
}
