/*
 * String constants for error kinds, each value spelled exactly like its constant name.
 */
package com.calberio.sdk.result

object ErrorMessages {
    const val BOOKING_RETURN_IMPOSSIBLE = "BOOKING_RETURN_IMPOSSIBLE"
    const val BOOKING_MAX_REACHED = "BOOKING_MAX_REACHED"
    const val CONCURRENT_BOOKING = "CONCURRENT_BOOKING"
    const val SAME_ORIGIN_DESTINATION = "SAME_ORIGIN_DESTINATION"
}
