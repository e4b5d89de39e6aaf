package com.calberio.maps.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A point on the map in degrees, independent of the map SDK; Parcelable so places and point
 * lists can travel in a Bundle.
 */
@Parcelize
data class LatLng(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double
) : Parcelable {
    /** Java callers read the degrees both as fields and through getters. */
    fun getLatitude(): Double = latitude

    fun getLongitude(): Double = longitude
}
