package com.calberio.model.core.data.transport

import com.calberio.maps.model.LatLng

/**
 * [VehiclesDirection] regroup all the vehicles heading in the same direction
 */
data class VehiclesDirection(
    val direction: DirectionType,
    val vehicleJourneys: List<VehicleJourney> = emptyList()
) {
    /**
     * Groups vehicles by heading; only two directions exist.
     */
    enum class DirectionType {
        OUTWARD,
        RETURN
    }

    /**
     * [VehicleJourney] representation of a vehicle on the road
     */
    data class VehicleJourney(
        val id: String,
        val latLng: LatLng? = null,
        val isRealTime: Boolean = false,
        val bear: Int,
    )
}
