/*
 * Exception taking an optional message and cause, both passed to Exception.
 */
package com.calberio.sdk.data.commons

class RequireUserException(message: String? = null, cause : Throwable? = null) : Exception(message, cause)
