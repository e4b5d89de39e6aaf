/*
 * Holds one place entry from a web-service search response, filled from JSON by Gson using the key
 * in each SerializedName annotation. Next to the shared fields (id, gisTypeId, label, type) it has
 * one nested slot for each kind of place: address, stop area, park, point of sale, park-and-ride,
 * ride-sharing, point of interest and bike-sharing.
 */
package com.calberio.repository.searchplace.data.model

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.StopAreaResponse
import com.calberio.webservice.core.data.place.AddressResponse
import com.calberio.webservice.core.data.place.BikeSharingStationResponse
import com.calberio.webservice.core.data.place.ParkAndRideResponse
import com.calberio.webservice.core.data.place.ParkResponse
import com.calberio.webservice.core.data.place.PointOfInterestResponse
import com.calberio.webservice.core.data.place.PointOfSaleResponse
import com.calberio.webservice.core.data.place.RideSharingStationResponse

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor that Gson
 * can use, so any key missing from the JSON stays null. Readers must null-check every field.
 */
data class PlaceResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("gisTypeId") val gisTypeId: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("address") val address: AddressResponse? = null,
    @SerializedName("stopArea") val stopArea: StopAreaResponse? = null,
    @SerializedName("park") val park: ParkResponse? = null,
    @SerializedName("pointOfSale") val pointOfSale: PointOfSaleResponse? = null,
    @SerializedName("parkAndRide") val parkAndRide: ParkAndRideResponse? = null,
    @SerializedName("rideSharingStation") val rideSharingStation: RideSharingStationResponse? = null,
    @SerializedName("pointOfInterest") val pointOfInterest: PointOfInterestResponse? = null,
    @SerializedName("bikeSharingStation") val bikeSharingStation: BikeSharingStationResponse? = null
)
