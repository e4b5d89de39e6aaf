/*
 * Gson model of one stop area as parsed from JSON; toStopArea turns it into a Place.StopArea.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

/**
 * Each field has a default, so missing keys parse without error and absent arrays become empty
 * lists. toStopArea still needs id, name, lat and lon, and its !! throws when any of them is null.
 */
data class StopAreaResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("gisTypeId") val gisTypeId: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("distance") val distance: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("postalCode") val postalCode: String? = null,
    @SerializedName("lines") val lines: List<LineResponse> = emptyList(),
    @SerializedName("modes") val modes: List<String> = emptyList(),
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
    @SerializedName("commercialMode") val commercialMode: CommercialModeResponse? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
)
