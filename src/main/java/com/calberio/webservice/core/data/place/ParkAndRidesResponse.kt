/*
 * Wraps the parkAndRides list; an absent key yields an empty list.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class ParkAndRidesResponse(
    @SerializedName("parkAndRides") val parkAndRides: List<ParkAndRideResponse> = emptyList()
)
