package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.StopAreaResponse

/**
 * The error field sits beside the data fields, so an entry may carry an error string with stopArea
 * left null. All lists default to empty when their key is absent, but an explicit JSON null still
 * leaves them null.
 */
data class WsSchedulesStopArea(
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("stopArea")
    val stopArea: StopAreaResponse? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("types")
    val types: List<String>? = emptyList(),
    @SerializedName("lines")
    val lines: List<WsSchedulesLineResponse>? = emptyList(),
    @SerializedName("directs")
    val directs: List<WsSchedulesDirectResponse>? = emptyList(),
    @SerializedName("departures")
    val departures: List<WsSchedulesLineTimeResponse>? = emptyList()
)
