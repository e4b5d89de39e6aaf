/*
 * Holds a crowdsourced report's integer rating, read from the JSON key congestion; null if absent.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class WsSchedulesCrowdsourcingReportResponse(
    @SerializedName("congestion")
    val congestionRating: Int? = null
)
