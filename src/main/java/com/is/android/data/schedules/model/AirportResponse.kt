package com.`is`.android.data.schedules.model

import com.google.gson.annotations.SerializedName

/**
 * airport response data
 */
data class AirportResponse(
    @SerializedName(value = "id") val id: String,
    @SerializedName(value = "name") val name: String,
    @SerializedName(value = "lat") val lat: Double,
    @SerializedName(value = "lon") val lon: Double
)
