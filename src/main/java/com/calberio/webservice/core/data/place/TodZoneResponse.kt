package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ActionResponse
import com.calberio.webservice.core.data.LineResponse
import com.calberio.webservice.core.data.StopPointResponse

/**
 * Gson-mapped zone payload. Gson builds instances without calling the Kotlin constructor when no
 * no-arg constructor exists, so the defaults here may not apply: a missing "actions" or
 * "feederStopPoints" key can still arrive as null despite the non-null type. The field sSame is
 * filled from the JSON key "sname"; the property name does not matter, only the annotation.
 */
data class TodZoneResponse(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("operatorId")
    val operatorId: String? = null,

    @SerializedName("geometries")
    val geometries: String? = null,

    @SerializedName("zoneColor")
    val zoneColor: String? = null,

    @SerializedName("opacity")
    val opacity: Float? = null,

    @SerializedName("textColor")
    val textColor: String? = null,

    @SerializedName("actions")
    val actions: List<ActionResponse> = emptyList(),

    @SerializedName("booking")
    val bookingInfo: BookingInfo? = null,

    @SerializedName("feederStopPoints")
    val feederStopPoints: List<FeederStopPoint> = emptyList(),

    @SerializedName("sname")
    val sSame: String? = null,

    @SerializedName("lname")
    val lName: String? = null
) {
    /**
     * Booking channels are all optional; a zone may carry any mix of url, phone number and
     * message, or none.
     */
    data class BookingInfo(
        @SerializedName("url")
        val url: String? = null,

        @SerializedName("phoneNumber")
        val phoneNumber: String? = null,

        @SerializedName("message")
        val message: String? = null,

        @SerializedName("duration")
        val duration: Int? = null
    )

    /**
     * Postal code is parsed as Int, so a code with leading zeros loses them when read.
     */
    data class FeederStopPoint(
        @SerializedName("id")
        val id: String? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("lat")
        val lat: Double? = null,

        @SerializedName("lon")
        val lon: Double? = null,

        @SerializedName("city")
        val city: String? = null,

        @SerializedName("postalCode")
        val postalCode: Int? = null,

        @SerializedName("modes")
        val modes: List<String> = emptyList(),

        @SerializedName("stopPoints")
        val stopPoints: List<StopPointResponse> = emptyList(),

        @SerializedName("lines")
        val lines: List<LineResponse> = emptyList(),

        @SerializedName("actions")
        val actions: List<ActionResponse> = emptyList()
    )
}
