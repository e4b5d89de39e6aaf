/*
 * Holds one park-and-ride record as Gson reads it from JSON, with each field bound to its key by
 * SerializedName; toParkAndRide turns it into the model's Place.ParkAndRide.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ActionResponse

/**
 * Every scalar is nullable and defaults to null, so absent keys stay null, and required values are
 * checked only at conversion; actions defaults to an empty list when its key is absent.
 */
data class ParkAndRideResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("gisTypeId") val gisTypeId: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("distance") val distance: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("priceInfo") val priceInfo: String? = null,
    @SerializedName("availability") val availability: Int? = null,
    @SerializedName("availableParks") val availableParks: Int? = null,
    @SerializedName("capacity") val capacity: Int? = null,
    @SerializedName("capacityPRM") val capacityPRM: Int? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
)
