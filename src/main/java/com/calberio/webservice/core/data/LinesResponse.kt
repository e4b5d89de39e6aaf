/*
 * Gson model for a reply listing lines and disruptions, each defaulting to empty lists.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class LinesResponse(
    @SerializedName("lines")
    val lines: List<LineResponse> = listOf(),
    @SerializedName("disruptions")
    val disruptions: List<DisruptionResponse> = listOf()
)
