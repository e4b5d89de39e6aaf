/*
 * Converts between map coordinates and wrapped Android locations; only latitude and longitude
 * carry across, and every other field is dropped or left unset.
 */
@file:JvmName("FusedLocationClientKt")

package com.calberio.core.util.location

import com.calberio.location.model.AndroidLocation
import com.calberio.location.model.Location
import com.calberio.maps.model.LatLng

fun LatLng.toLocation(): Location =
    AndroidLocation.wrap(
        android.location.Location("DEFAULT").apply {
            latitude = this@toLocation.latitude
            longitude = this@toLocation.longitude
        }
    )

fun Location.toLatLng() = LatLng(latitude, longitude)
