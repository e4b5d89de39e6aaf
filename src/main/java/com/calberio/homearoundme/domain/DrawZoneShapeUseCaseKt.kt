package com.calberio.homearoundme.domain

import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import kotlin.math.abs
import kotlin.math.cos

/**
 * Padding scales the offset. The default of 1.0 gives the exact offset, and 1.05 adds 5%.
 */
fun LatLng.offsetLongitude(meters: Double, padding: Double = 1.0): LatLng {

    return offsetLongitudeExact(meters * padding)
}


/**
 * Uses the mercator projection equivalences.
 * @param meters horizontal offset
 */
fun LatLng.offsetLongitudeExact(meters: Double): LatLng {
    // Converts latitude to radians, because one degree of longitude shrinks by cos(latitude).
    val latitudeRadians = Math.PI * latitude / 180
    // Uses an earth radius of 6378137 m. At the equator, 1000 m gives about 0.008983 degrees. Near
    // the poles cos tends to 0 and the result grows without bound.
    val dLon = meters / (6378137 * cos(latitudeRadians)) * 180 / Math.PI
    val lon = longitude + dLon

    return LatLng(latitude, lon)
}

/**
 * Uses the mercator projection equivalences with a bit of adjustment to not end on the wrong side.
 * @param meters vertical offset
 */
fun LatLng.offsetLatitude(meters: Double): LatLng {
    val adjustedMeters = meters * 1.05
    // One degree of latitude has the same length everywhere, so no cosine is applied.
    val dLat = adjustedMeters / 6378137 * 180 / Math.PI
    val latitude = latitude + dLat

    return LatLng(latitude, longitude)
}

/**
 * Uses the mercator projection equivalences.
 * @param meters vertical offset
 */
fun LatLng.offsetLatitudeExact(meters: Double): LatLng {
    val dLat = meters / 6378137 * 180 / Math.PI
    val latitude = latitude + dLat

    return LatLng(latitude, longitude)
}

/**
 * Visible chunk of the map.
 */
fun LatLngBounds.visibleHeightInMeters(): Double {

    val southernLimit = southwest.latitude
    val northernLimit = northeast.latitude

    // The subtraction order makes this negative for normal bounds. abs below removes the sign.
    val degreeDistance = southernLimit - northernLimit

    // Multiplies the span in degrees by the length of one degree of latitude to get the height in meters that is returned.
    return abs(degreeDistance * 6378137 * Math.PI / 180)
}
