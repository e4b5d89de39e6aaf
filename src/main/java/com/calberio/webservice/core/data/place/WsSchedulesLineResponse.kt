/*
 * Gson-mapped schedule data for one line at a stop area. It holds the same times grouped several
 * ways: flat times, per direction, direct entries, destinations and per-line departures. A single
 * type string and a types list sit beside them, and each list defaults to empty.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.LineResponse

data class WsSchedulesLineResponse(
    @SerializedName("line")
    val line: LineResponse? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("types")
    val types: List<String> = emptyList(),
    @SerializedName("times")
    val times: List<WsSchedulesTimeResponse> = emptyList(),
    @SerializedName("directions")
    val directions: List<WsSchedulesDirectionResponse> = emptyList(),
    @SerializedName("directs")
    val directs: List<WsSchedulesDirectResponse> = emptyList(),
    @SerializedName("destinations")
    val destinations: List<WsScheduleDestinationsResponse> = emptyList(),
    @SerializedName("departures")
    val departures: List<WsSchedulesLineTimeResponse> = emptyList()
) {
    /**
     * Named companion, so each constant is readable as WsSchedulesLineResponse.LINE or
     * WsSchedulesLineResponse.Types.LINE; const makes them compile-time strings.
     */
    companion object Types {
        const val DIRECTION = "DIRECTION"
        const val LINE = "LINE"
        const val TIMESBOARD = "TIMESBOARD"
    }
}
