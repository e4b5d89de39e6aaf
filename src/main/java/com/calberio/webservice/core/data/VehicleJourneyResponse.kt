/*
 * Raw Gson form of one vehicle's position report. Every field is nullable here, but
 * toVehicleJourney requires id, lat, lon and bear to be present.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class VehicleJourneyResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("realTimeStatus") val realTimeStatus: String? = null,
    @SerializedName("bear") val bear: Int? = null,
    @SerializedName("speed") val speed: Int? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
)
