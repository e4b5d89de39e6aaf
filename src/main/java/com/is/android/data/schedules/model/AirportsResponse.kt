package com.`is`.android.data.schedules.model

import com.google.gson.annotations.SerializedName

/**
 * response data, list of airport data
 */
data class AirportsResponse(
    @SerializedName(value = "airports") val airports: List<AirportResponse>
)
