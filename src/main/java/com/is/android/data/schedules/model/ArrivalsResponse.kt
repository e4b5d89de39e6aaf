package com.`is`.android.data.schedules.model

import com.google.gson.annotations.SerializedName

/**
 * response data of an arrival
 */
data class ArrivalsResponse(
    @SerializedName(value = "flight") val flight: FlightResponse,
    @SerializedName(value = "arrivalDateTime") val arrivalDateTime: String,
    @SerializedName(value = "origin") val origin: LabelResponse,
    @SerializedName(value = "company") val company: CompanyResponse,
    @SerializedName(value = "boardingStatus") val boardingStatus: String
)
