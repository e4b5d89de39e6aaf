/*
 * Gson model of one day: an optional day value and its journeys, empty when absent.
 */
package com.`is`.android.data.userjourney.model

import com.google.gson.annotations.SerializedName

data class UserJourneysDaysResponse(
    @SerializedName("day") val day: String? = null,
    @SerializedName("userJourneys") val userjourneys: List<UserJourneyResponse> = emptyList(),
)
