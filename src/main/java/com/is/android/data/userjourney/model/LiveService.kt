/*
 * Holds the live state of a vehicle on a journey. Optional vehicle and destination coordinates sit
 * beside mutable status flags and display text. Both string resources start as an unknown-status
 * message until they are reassigned.
 */
package com.`is`.android.data.userjourney.model

import com.calberio.model.core.data.type.StringResource
import com.`is`.android.R

data class LiveService(
    val vehiclePosition: Position?,
    val destination: Position?,
    val vehicleType: String,
    var isLive: Boolean = false,
    var isOnTime: Boolean = false,
    var isArrived: Boolean = false,
    var hasVehicleIncoming: Boolean = false,
    var liveInformation: String = "",
    var timeInformation: String = "",
    var vehicleStatus: StringResource = StringResource(R.string.tod_journey_live_vehicle_status_unknown),
    var vehicleDetailInformation: StringResource = StringResource(R.string.tod_journey_live_details_vehicle_status_unknown),
) {
    /**
     * Plain latitude and longitude pair; either position in LiveService may be null.
     */
    data class Position(val latitude: Double, val longitude: Double)
}
