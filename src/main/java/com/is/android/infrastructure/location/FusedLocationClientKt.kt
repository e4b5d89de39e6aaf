/*
 * Converts between the maps LatLng and the location Location types in both directions, carrying
 * only latitude and longitude.
 */
@file:JvmName("FusedLocationClientKt")

package com.`is`.android.infrastructure.location

import com.calberio.location.model.AndroidLocation
import com.calberio.location.model.Location
import com.calberio.maps.model.LatLng

fun LatLng.toLocation(): Location {
    // Only the coordinates are set, so accuracy, time and altitude keep the
    // android.location.Location defaults.
    val location = android.location.Location("DEFAULT")
    location.latitude = this.latitude
    location.longitude = this.longitude
    return AndroidLocation.wrap(location)
}

fun Location.toLatLng() = LatLng(latitude, longitude)
