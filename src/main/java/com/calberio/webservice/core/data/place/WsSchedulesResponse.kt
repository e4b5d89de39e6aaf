/*
 * Top-level schedules reply holding disruptions and per-stop-area schedules; both lists are
 * nullable but start empty when their key is missing.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.DisruptionResponse

data class WsSchedulesResponse(
    @SerializedName("disruptions")
    val disruptions: List<DisruptionResponse>? = emptyList(),
    @SerializedName("stopAreas")
    val stopAreas: List<WsSchedulesStopArea>? = emptyList()
)
