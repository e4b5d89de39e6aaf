/*
 * Gson-mapped destination record whose id, display, info and direction strings each come from the
 * same-named JSON key, null when absent.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class WsScheduleDestinationInfoResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("display")
    val display: String? = null,
    @SerializedName("info")
    val info: String? = null,
    @SerializedName("direction")
    val direction: String? = null,
)
