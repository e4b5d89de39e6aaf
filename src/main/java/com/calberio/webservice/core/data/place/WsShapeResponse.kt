package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

/**
 * A shape drawn on the map for a disruption: its type ("polygon", "polyline" or "circle"), its
 * encoded geometries and how it is painted. Every field may be absent in the JSON.
 */
data class WsShapeResponse(
    @SerializedName("type") val type: String? = null,
    @SerializedName("geometries") val geometries: List<String> = emptyList(),
    @SerializedName("fillColor") val fillColor: String? = null,
    @SerializedName("fillOpacity") val fillOpacity: String? = null,
    @SerializedName("strokeColor") val strokeColor: String? = null,
    @SerializedName("strokeOpacity") val strokeOpacity: String? = null,
    @SerializedName("strokeWeight") val strokeWeight: String? = null,
    @SerializedName("radius") val radius: Double? = null
)
