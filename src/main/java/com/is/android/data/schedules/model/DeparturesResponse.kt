package com.`is`.android.data.schedules.model

import com.google.gson.annotations.SerializedName

/**
 * response data of a departure
 */
data class DeparturesResponse(
    @SerializedName(value = "flight") val flight: FlightResponse,
    @SerializedName(value = "departureDateTime") val departureDateTime: String,
    @SerializedName(value = "destination") val destination: LabelResponse,
    @SerializedName(value = "company") val company: CompanyResponse,
    @SerializedName(value = "boardingStatus") val boardingStatus: String
)
