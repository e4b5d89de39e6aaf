/*
 * Gson target pairing one line, read from the JSON key "lines", with its current disruptions; the
 * list defaults to empty when absent.
 */
package com.calberio.webservice.core.data.disruptions

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.DisruptionResponse
import com.calberio.webservice.core.data.LineResponse

data class TimeSortedLineResponse (
        @SerializedName("lines")
        val line: LineResponse? = null,
        @SerializedName("currentDisruptions")
        val currentDisruptions: List<DisruptionResponse> = emptyList()
)
