/*
 * Holds a point's latitude and longitude from JSON; either one stays null when absent.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class PointOfInterestCoordinatesResponse(
        @SerializedName("lat") val lat: Double? = null,
        @SerializedName("lon") val lon: Double? = null
)
