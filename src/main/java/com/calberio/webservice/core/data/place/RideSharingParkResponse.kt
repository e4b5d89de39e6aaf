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
 * Every field is nullable with a default, so Gson can parse partial payloads; required values are
 * checked when converted.
 */
data class RideSharingParkResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("gisTypeId") val gisTypeId: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("distance") val distance: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("capacity") val capacity: Int? = null,
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
)

/**
 * Throws if id, lat, lon or name is missing; a missing capacity becomes -1 (unknown).
 */
fun RideSharingParkResponse.toRideSharingPark(): Place.RideSharingPark = Place.RideSharingPark(
    id = id!!,
    gisTypeId = gisTypeId,
    latLng = LatLng(lat!!, lon!!),
    distance = distance,
    name = name!!,
    brandId = operatorId,
    typeActions = actions.toPlaceTypeAction(
        parentId = id,
        brandId = operatorId,
        poi = Poi(name = name, city = city, latLng = LatLng(lat, lon), id = gisTypeId ?: id),
        taggingInfo = TaggingInfo(Modes.RSP.mode, false)
    ),
    description = description,
    city = city.orEmpty(),
    capacity = capacity ?: Place.NO_CAPACITY
)
