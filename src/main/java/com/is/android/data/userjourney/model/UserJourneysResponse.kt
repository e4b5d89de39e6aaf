/*
 * Gson model of a journey list with an optional timestamp; the list defaults to empty.
 */
package com.`is`.android.data.userjourney.model

import com.google.gson.annotations.SerializedName

data class UserJourneysResponse(
    @SerializedName("timestamp") val timestamp: String? = null,
    @SerializedName("userjourneys") val userjourneys: List<UserJourneyResponse> = emptyList(),
)
