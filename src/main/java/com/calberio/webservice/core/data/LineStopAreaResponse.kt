/*
 * Gson model for a stop-area reply; the JSON "timestamp" value fills id.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class LineStopAreaResponse(
    @SerializedName("timestamp")
    val id: String? = null,
    @SerializedName("stopAreas")
    val stopAreas: List<StopAreaResponse> = listOf()
)
