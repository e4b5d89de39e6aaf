/*
 * Pairs one line with one schedule time; it is the element of the departures lists in the line and
 * stop-area responses.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.LineResponse

data class WsSchedulesLineTimeResponse(
    @SerializedName("line")
    val line: LineResponse? = null,
    @SerializedName("time")
    val time: WsSchedulesTimeResponse? = null
)
