/*
 * Gson model of a live vehicle update for a journey: type, status text, optional vehicle and
 * destination coordinates, refresh time and arrival hour. toLiveService turns it into a
 * LiveService.
 */
package com.`is`.android.data.userjourney.model

import com.google.gson.annotations.SerializedName

data class UserJourneyLiveResponse(
    @SerializedName("vehicleType") val vehicleType: String?,
    @SerializedName("vehicleStatus") val vehicleStatus: String,
    @SerializedName("vehiclePosition") val vehiclePosition: Position?,
    @SerializedName("nextRefreshTime") val nextRefreshTime: String?,
    @SerializedName("status")
    val status: String,
    @SerializedName("arrivalHour") val arrivalHour: String?,
    @SerializedName("destination") val destination: Position?,
) {
    /**
     * Latitude and longitude are non-null doubles; each Position is copied field by field into
     * LiveService.Position.
     */
    data class Position(
        @SerializedName("latitude") val latitude: Double,
        @SerializedName("longitude") val longitude: Double,
    )
}
