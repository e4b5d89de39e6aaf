package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

/**
 * A missing rideSharingParks key yields an empty list through this default.
 */
data class RideSharingParksResponse(
    @SerializedName("rideSharingParks") val rideSharingParks: List<RideSharingParkResponse> = emptyList()
)
