package com.calberio.ktulu.core.model.location

/**
 * A point in degrees, as the schedules model places it.
 */
data class LatLng(
    val latitude: Double,
    val longitude: Double
)
