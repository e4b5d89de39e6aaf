/*
 * Wraps the list of bike sharing stations that Gson reads from a JSON response.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

/**
 * When built with no arguments, the station list starts out empty.
 */
data class BikeSharingStationsResponse(
    @SerializedName("bikeSharingStations") val bikeSharingStations: List<BikeSharingStationResponse> = emptyList(),
)
