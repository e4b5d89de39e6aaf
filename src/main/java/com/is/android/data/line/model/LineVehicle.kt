/*
 * Vehicle position on a line, split by direction like LineStop so outward and return vehicles are
 * distinguished by subtype rather than a flag.
 */
package com.`is`.android.data.line.model

import com.calberio.maps.model.LatLng

sealed class LineVehicle {
    abstract val id: String
    abstract val latLng: LatLng
    abstract val bear: Int

    data class Outward(
        override val id: String,
        override val latLng: LatLng,
        override val bear: Int,
    ) : LineVehicle()
    data class Return(
        override val id: String,
        override val latLng: LatLng,
        override val bear: Int,
    ) : LineVehicle()
}
