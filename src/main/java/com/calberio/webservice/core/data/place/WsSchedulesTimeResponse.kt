/*
 * Holds one departure-time entry of a schedule, as Gson reads it from a JSON response, with each
 * property bound to the JSON key named in its SerializedName annotation.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Kotlin generates a no-argument constructor,
 * and any key missing from the JSON leaves its property null. Gson matches key names by exact
 * spelling, so stopPointlon is filled only from the key written with a lowercase l.
 */
data class WsSchedulesTimeResponse(
    @SerializedName("businessDate")
    val businessDate: String? = null,
    @SerializedName("vehicleJourneyId")
    val vehicleJourneyId: String? = null,
    @SerializedName("vehicleJourneyName")
    val vehicleJourneyName: String? = null,
    @SerializedName("destinationId")
    val destinationId: String? = null,
    @SerializedName("destinationDisplay")
    val destinationDisplay: String? = null,
    @SerializedName("stopAreaId")
    val stopAreaId: String? = null,
    @SerializedName("stopPointId")
    val stopPointId: String? = null,
    @SerializedName("stopPointName")
    val stopPointName: String? = null,
    @SerializedName("stopPointLat")
    val stopPointLat: Double? = null,
    @SerializedName("stopPointlon")
    val stopPointlon: Double? = null,
    @SerializedName("departureDateTime")
    val departureDateTime: String? = null,
    @SerializedName("departureWait")
    val departureWait: Long? = null,
    @SerializedName("precision")
    val precision: Int? = null,
    @SerializedName("boarding")
    val boarding: String? = null,
    @SerializedName("alighting")
    val alighting: String? = null,
    @SerializedName("realTime")
    val realTime: Int? = null,
    @SerializedName("maj")
    val maj: String? = null,
    @SerializedName("majIso8601")
    val majIso8601: String? = null,
    @SerializedName("departureDet")
    val departureDet: String? = null,
    @SerializedName("info")
    val info: String? = null
)
