/*
 * Gson model pairing one line with one stop point; either may be null.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class LineStopPointResponse(
    @SerializedName("line")
    val line: LineResponse? = null,
    @SerializedName("stopPoint")
    val stopPoint: StopPointResponse? = null,
)
