/*
 * Links one line with one schedule time, parsed by Gson from the line and time keys; either stays
 * null if missing.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.LineResponse

data class WsSchedulesDirectResponse(
    @SerializedName("line")
    val line: LineResponse? = null,

    @SerializedName("time")
    val time: WsSchedulesTimeResponse? = null
)
