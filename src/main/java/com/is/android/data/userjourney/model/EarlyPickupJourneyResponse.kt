/*
 * Gson model with all fields nullable; toEarlyPickupJourney rejects NoSolutionFound and any
 * missing field.
 */
package com.`is`.android.data.userjourney.model

import com.google.gson.annotations.SerializedName

data class EarlyPickupJourneyResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("userJourney") val userJourney: UserJourneyResponse? = null,
    @SerializedName("sessionId") val sessionId: String? = null
)
