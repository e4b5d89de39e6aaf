/*
 * Holds booking fields read by Gson: URL, phone number, message and an integer duration, all
 * nullable so a missing key leaves null.
 */
package com.calberio.instantbase.model.locations.tod

import com.google.gson.annotations.SerializedName

data class TodBookingInfo(
    @SerializedName(value = "url")
    val url: String? = null,
    @SerializedName(value = "phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName(value = "message")
    val message: String? = null,
    @SerializedName(value = "duration")
    val duration: Int? = null
)
