package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

/**
 * A missing rideSharingStations key yields an empty list through this default.
 */
data class RideSharingStationsResponse(
    @SerializedName("rideSharingStations") val rideSharingStations: List<RideSharingStationResponse> = emptyList()
)
