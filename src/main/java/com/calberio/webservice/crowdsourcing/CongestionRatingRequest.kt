package com.calberio.webservice.crowdsourcing

import com.google.gson.annotations.SerializedName

/**
 * A Body request to send to Crowdsourcing server
 */
data class CongestionRatingRequest(
    @SerializedName("congestionRating") val congestionRating: Int
)
