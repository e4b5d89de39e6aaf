/*
 * Holds one stop point read from JSON through Gson, with each property bound to a JSON key by
 * @SerializedName. Nested objects such as codes, stop area, actions, commercial mode and lines are
 * read into their own response types. Every property has a default, so the class can be built with
 * no arguments.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

/**
 * Coordinates accept either key, so "lat" and "latitude" both fill lat. Properties typed Any? keep
 * whatever JSON form arrives, such as a string, a number or a map, so callers must check the type
 * before use. Some keys differ from property names, as "audioinformation" feeds audioInformation.
 */
data class StopPointResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("gisTypeId")
    val gisTypeId: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName(value = "lat", alternate = ["latitude"])
    val lat: Double? = null,
    @SerializedName(value = "lon", alternate = ["longitude"])
    val lon: Double? = null,
    @SerializedName("distance")
    val distance: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("modes")
    val modes: List<String> = emptyList(),
    @SerializedName("codes")
    val codes: List<CodeResponse> = emptyList(),
    @SerializedName("stopArea")
    val stopArea: StopAreaResponse? = null,
    @SerializedName("audioinformation")
    val audioInformation: String? = null,
    @SerializedName("visualinformation")
    val visualInformation: String? = null,
    @SerializedName("wheelchairboarding")
    val wheelchairBoarding: String? = null,
    @SerializedName("haselevator")
    val haselevator: String? = null,
    @SerializedName("extid")
    val extid: String? = null,
    @SerializedName("timetableid")
    val timetableid: Any? = null,
    @SerializedName("realtime")
    val realtime: Int? = null,
    @SerializedName("timetableinfo")
    val timetableinfo: Any? = null,
    @SerializedName("actions")
    val actions: List<ActionResponse> = emptyList(),
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("operatorId")
    val operatorId: String? = null,
    @SerializedName("stopareaid")
    val stopareaid: String? = null,
    @SerializedName("postalCode")
    val postalCode: String? = null,
    @SerializedName("commercialMode")
    val commercialMode: CommercialModeResponse? = null,
    @SerializedName("lines")
    val lines: List<LineResponse> = emptyList(),
)
