/*
 * Gson target for one line's disruption data: an optional main line, related lines, and update and
 * validity strings; lines defaults to empty when its key is absent.
 */
package com.calberio.webservice.core.data.disruptions

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.LineResponse

data class LineDisruptionResponse(
        @SerializedName("mainLine")
        val mainLine: LineResponse? = null,
        @SerializedName("lines")
        val lines: List<LineResponse> = emptyList(),
        @SerializedName("updateDate")
        val updateDate: String? = null,
        @SerializedName("startValidity")
        val startValidity: String? = null
)
