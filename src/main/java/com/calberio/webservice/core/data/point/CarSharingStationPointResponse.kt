/*
 * Parses a car sharing station map point from JSON; toCarSharingStationPoint builds a
 * Point.CarSharingStation, and operatorId feeds brandId.
 */
package com.calberio.webservice.core.data.point

import com.google.gson.annotations.SerializedName
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.point.Point

/**
 * Nullable fields let incomplete JSON parse; a missing id or coordinate only fails once the point
 * is converted.
 */
data class CarSharingStationPointResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("operatorId") val operatorId: String? = null
)

/**
 * Throws NullPointerException when id, lat or lon is missing.
 */
fun CarSharingStationPointResponse.toCarSharingStationPoint(): Point.CarSharingStation =
    Point.CarSharingStation(
        id = this.id!!,
        latLng = LatLng(this.lat!!, this.lon!!),
        brandId = this.operatorId,
    )
