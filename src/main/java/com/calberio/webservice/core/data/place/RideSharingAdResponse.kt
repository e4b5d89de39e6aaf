package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.core.data.ActionResponse
import com.calberio.webservice.core.data.toPlaceTypeAction

/**
 * A ride-sharing ad near the user: the driver's name and picture, where it starts and ends, and
 * how long the ride and the walk to it take. Every field may be absent.
 */
data class RideSharingAdResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("gisTypeId") val gisTypeId: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("distance") val distance: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("cityFrom") val cityFrom: String? = null,
    @SerializedName("cityTo") val cityTo: String? = null,
    @SerializedName("addressFrom") val addressFrom: String? = null,
    @SerializedName("addressTo") val addressTo: String? = null,
    @SerializedName("departureTime") val departureTime: String? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("walkDuration") val walkDuration: Int? = null,
    @SerializedName("rating") val rating: Rating? = null,
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
) {
    /**
     * The driver's average score and how many ratings it is made of.
     */
    data class Rating(
        @SerializedName("average") val average: Double? = null,
        @SerializedName("count") val count: Int? = null
    )
}

/**
 * Throws if id, lat, lon or name is missing; missing cities and addresses become empty and
 * missing durations 0.
 */
fun RideSharingAdResponse.toRideSharingAd(): Place.RideSharingAd = Place.RideSharingAd(
    id = id!!,
    gisTypeId = gisTypeId,
    latLng = LatLng(lat!!, lon!!),
    distance = distance,
    name = name!!,
    typeActions = actions.toPlaceTypeAction(
        parentId = id,
        brandId = operatorId,
        // the ad's place: where it leaves from, at its coordinates
        poi = Poi(name = addressFrom?.ifEmpty { null } ?: name, city = cityFrom, latLng = LatLng(lat, lon), id = gisTypeId ?: id),
        taggingInfo = TaggingInfo(Modes.RIDESHARINGAD.mode, isRidesharingVehicle = true)
    ),
    description = description,
    brandId = operatorId,
    imageUrl = imageUrl,
    cityFrom = cityFrom.orEmpty(),
    cityTo = cityTo.orEmpty(),
    addressFrom = addressFrom.orEmpty(),
    addressTo = addressTo.orEmpty(),
    departureTime = departureTime,
    duration = duration ?: 0,
    walkDuration = walkDuration ?: 0,
)
