package com.calberio.webservice.core.data.disruptions

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.DisruptionResponse

/**
 * Timestamp stays an unparsed string; both lists default to empty when their keys are missing from
 * the payload.
 */
data class TimeSortedLinesDisruptionsResponse(
        @SerializedName("timestamp")
        val timestamp: String? = null,

        @SerializedName("lines")
        val lines: List<TimeSortedLineResponse> = emptyList(),

        @SerializedName("disruptions")
        val disruptions: List<DisruptionResponse> = emptyList()
)
