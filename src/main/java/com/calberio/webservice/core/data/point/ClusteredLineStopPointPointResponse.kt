package com.calberio.webservice.core.data.point

import com.google.gson.annotations.SerializedName
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.point.Point
import com.calberio.model.core.data.transport.Modes

/**
 * Every field is nullable with a null default, so Gson can build an instance from partial JSON;
 * required values are enforced only on conversion.
 */
data class ClusteredLineStopPointPointResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("mode") val mode: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null
)

/**
 * Throws NullPointerException when id, lat, lon or mode is missing, or when mode is not a known
 * Modes value.
 */
fun ClusteredLineStopPointPointResponse.toClusteredLineStopPointPoint(): Point.ClusteredLineStopPoint =
    Point.ClusteredLineStopPoint(
        id = this.id!!,
        latLng = LatLng(this.lat!!, this.lon!!),
        mode = Modes.fromEnumNullable(this.mode)!!,
        brandId = this.operatorId,
    )
