/*
 * Signals a missing position with an optional message and no cause.
 */
package com.calberio.sdk.data.commons

class NoPositionException(override val message: String? = null) : Exception(message)
