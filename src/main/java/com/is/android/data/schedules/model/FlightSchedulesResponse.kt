/*
 * Gson-mapped API body holding the raw departure and arrival lists under their JSON keys.
 */
package com.`is`.android.data.schedules.model

import com.google.gson.annotations.SerializedName

data class FlightSchedulesResponse
(
    @SerializedName("departures")
    val departures: List<DeparturesResponse>,
    @SerializedName("arrivals")
    val arrivals: List<ArrivalsResponse>
)
