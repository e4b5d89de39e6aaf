/*
 * Room type converters store a LatLng as one "latitude:longitude" string and parse it back, with
 * null mapping to null both ways.
 */
package com.calberio.repository.searchplace.util

import androidx.room.TypeConverter
import com.calberio.maps.model.LatLng

internal class Converters {
    @TypeConverter
    fun fromLatLng(value: String?): LatLng? {
        return value?.let {
            // Splits on ':' and reads parts 0 and 1 as doubles, so "48.8:2.3" becomes latitude
            // 48.8 and longitude 2.3.
            value.split(':').let { split ->
                LatLng(latitude = split[0].toDouble(), longitude = split[1].toDouble())
            }
        }
    }

    @TypeConverter
    fun latLngToString(position: LatLng?): String? {
        return position?.let {
            "${it.latitude}:${it.longitude}"
        }
    }
}
