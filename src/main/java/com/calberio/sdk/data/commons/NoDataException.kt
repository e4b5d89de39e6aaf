/*
 * Signals missing data with an optional message and no cause.
 */
package com.calberio.sdk.data.commons

class NoDataException(override val message: String? = null) : Exception(message)
