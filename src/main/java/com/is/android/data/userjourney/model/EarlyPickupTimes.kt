package com.`is`.android.data.userjourney.model

/**
 * Throws NullPointerException when either from or to is missing.
 */
fun EarlyPickupTimesResponse.toEarlyPickupTimes() = EarlyPickupTimes(
    from!!,
    to!!
)
