/*
 * Wraps the JSON list of bike parks for Gson deserialization.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class BikeParksResponse(

    @SerializedName("bikeParks")
    val bikeParks: List<BikeParkResponse> = emptyList()
)
