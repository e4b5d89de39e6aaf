/*
 * Maps one disruption from JSON through Gson's SerializedName keys: ids, a title, text as a single
 * message or a DisruptionMessage list, dates kept as raw strings, a URL and the affected lines.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName
import com.calberio.instantbase.model.disruptions.DisruptionMessage

/**
 * id, title, dates and message are nullable but have no defaults, so Kotlin callers must pass
 * them; category and criticity fall back to TRAFFIC and MEDIUM.
 */
data class DisruptionResponse(
    @SerializedName("category")  val category: String = "TRAFFIC",
    @SerializedName("criticity") val criticity: String = "MEDIUM",
    @SerializedName("id") val id: String?,
    @SerializedName("operatorId") val operatorId: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("issueDate") val issueDate: String?,
    @SerializedName("messages") val messages: List<DisruptionMessage>? = emptyList(),
    @SerializedName("message") val message: String?,
    @SerializedName("updateDate") val updateDate: String?,
    @SerializedName("startValidity") val startValidity: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("lines") val lines: List<LineResponse> = emptyList()
)
