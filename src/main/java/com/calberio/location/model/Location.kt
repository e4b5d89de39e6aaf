/*
 * Defines the location properties the code works with, plus a field-by-field copy into a new
 * platform location object.
 */
package com.calberio.location.model

interface Location {
    var provider: String?
    var time: Long
    var latitude: Double
    var longitude: Double
    var altitude: Double
    var speed: Float
    var bearing: Float
    var accuracy: Float
    val elapsedRealtimeNanos: Long
}

/**
 * Unlike unwrap, this works for any Location, and later changes to the copy never reach the
 * source.
 */
fun Location.toAndroidLocation(): android.location.Location {
    val location = android.location.Location(provider)
    location.latitude = latitude
    location.longitude = longitude
    location.altitude = altitude
    location.elapsedRealtimeNanos = elapsedRealtimeNanos
    location.accuracy = accuracy
    location.bearing = bearing
    location.speed = speed
    location.time = time
    return location
}
