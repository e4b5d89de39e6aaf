package com.`is`.android.data.userjourney.model

/**
 * Throws NullPointerException when either from or to is missing.
 */
fun EarlyPickupTimesResponse.toEarlyPickupTimes() = EarlyPickupTimes(
    from!!,
    to!!
)

/**
 * The window in which an early pickup can be asked for.
 */
data class EarlyPickupTimes(val from: String, val to: String)
