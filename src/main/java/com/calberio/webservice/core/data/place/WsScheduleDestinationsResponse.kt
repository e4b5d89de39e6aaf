/*
 * Pairs one destination record with its schedule times, read by Gson from the destination and
 * times keys.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class WsScheduleDestinationsResponse(
    @SerializedName("destination")
    val destination: WsScheduleDestinationInfoResponse? = null,
    @SerializedName("times")
    val times: List<WsSchedulesTimeResponse> = emptyList()
)
