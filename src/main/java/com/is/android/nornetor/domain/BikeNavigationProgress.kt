/*
 * Immutable snapshot of navigation progress: indices, snapped coordinates, speed, remaining
 * distance and time, and creation time.
 */
package com.`is`.android.nornetor.domain

import java.util.Date

data class BikeNavigationProgress(
    val created: Date,
    val currentIdx: Int,
    val nextIdx: Int,
    val prevIdx: Int,
    val snappedLocation: Pair<Double,Double>,
    val speed: Double,
    val distanceToArrival: Double,
    val timeToArrival : Long
)
