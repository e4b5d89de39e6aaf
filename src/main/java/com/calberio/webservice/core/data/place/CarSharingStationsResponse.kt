package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

/**
 * A missing carSharingStations key yields an empty list through this default.
 */
data class CarSharingStationsResponse(
    @SerializedName("carSharingStations") val carSharingStations: List<CarSharingStationResponse> = emptyList()
)
