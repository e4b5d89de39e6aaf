/*
 * Device option with an id, a label, and per-customer and per-passenger maximum counts, all
 * nullable.
 */
package com.`is`.android.data.userjourney.model

data class UserJourneyAllowedDeviceResponse(
    val id: String?,
    val label: String?,
    val maxNumberForCustomer: Int?,
    val maxNumberForPassengers: Int?
)
