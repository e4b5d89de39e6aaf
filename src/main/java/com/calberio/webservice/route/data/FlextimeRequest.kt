/*
 * Gson body for a flextime query, sending start and end points as nested objects with lat and lon
 * keys.
 */
package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName

data class FlextimeRequest(
    @SerializedName("from")
    val from: FlextimeCoordinates,

    @SerializedName("to")
    val to: FlextimeCoordinates,
) {
    data class FlextimeCoordinates(
        @SerializedName("lat")
        val lat: Double,

        @SerializedName("lon")
        val lon: Double,
    )
}
