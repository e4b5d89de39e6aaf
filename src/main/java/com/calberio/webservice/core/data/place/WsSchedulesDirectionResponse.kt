/*
 * Gson-mapped schedule entry for one direction: the direction, its times and an optional
 * crowdsourcing report. Keys absent from the JSON keep these defaults.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class WsSchedulesDirectionResponse(
    @SerializedName("direction")
    val direction: WsDirectionResponse? = null,
    @SerializedName("times")
    val times: List<WsSchedulesTimeResponse>? = emptyList(),
    @SerializedName("crowdSourcingReport")
    val crowdsourcingReport: WsSchedulesCrowdsourcingReportResponse? = null
)
