/*
 * Gson model of a week: an optional timestamp and per-day user-journey entries, defaulting to
 * empty.
 */
package com.`is`.android.data.userjourney.model

import com.google.gson.annotations.SerializedName

data class ActiveWeekResponse(
    @SerializedName("timestamp") val timestamp: String? = null,
    @SerializedName("userJourneys_days")
    val userjourneysDays: List<UserJourneysDaysResponse> = emptyList()
)
