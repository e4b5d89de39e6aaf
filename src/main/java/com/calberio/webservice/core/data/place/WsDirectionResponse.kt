/*
 * Gson-mapped holder for a direction string and its display text; absent keys leave null.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class WsDirectionResponse(
    @SerializedName("direction")
    val direction: String? = null,
    @SerializedName("display")
    val display: String? = null
)
