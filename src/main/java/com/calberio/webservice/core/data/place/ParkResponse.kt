/*
 * Maps a park as received in JSON onto the app's Place.Park model. ParkResponse mirrors the wire
 * fields, all of them optional. toPark turns it into a Place.Park, filling defaults for missing
 * counts and building the park's place-type actions from its actions list, with a Poi that points
 * at the same park.
 */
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
 * Every field is nullable, so a partial JSON object still deserializes; required fields are only
 * enforced later, in toPark.
 */
data class ParkResponse(
        @SerializedName("id") val id: String? = null,
        @SerializedName("gisTypeId") val gisTypeId: String? = null,
        @SerializedName("lat") val lat: Double? = null,
        @SerializedName("lon") val lon: Double? = null,
        @SerializedName("distance") val distance: Int? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("address") val address: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("operatorId") val operatorId: String? = null,
        @SerializedName("priceInfo") val priceInfo: String? = null,
        @SerializedName("availability") val availability: Int? = null,
        @SerializedName("availableParks") val availableParks: Int? = null,
        @SerializedName("capacity") val capacity: Int? = null,
        @SerializedName("capacityPRM") val capacityPRM: Int? = null,
        @SerializedName("city") val city: String? = null,
        @SerializedName("actions") val actions: List<ActionResponse> = listOf()
)

/**
 * Throws NullPointerException when id, lat, lon or name is null, so call it only on complete
 * records. isAvailable is true only when availability is exactly 1; null or any other value gives
 * false. A missing capacityPRM becomes -1 and a missing availableParks becomes 0. The Poi id uses
 * gisTypeId, falling back to id when gisTypeId is null.
 */
fun ParkResponse.toPark(): Place.Park {
    return Place.Park(
            id = id!!,
            gisTypeId = gisTypeId,
            latLng = LatLng(lat!!, lon!!),
            distance = distance,
            name = name!!,
            brandId = operatorId,
            address = address,
            description = description,
            priceInfo = priceInfo,
            capacity = capacity ?: Place.NO_CAPACITY,
            capacityPRM = capacityPRM ?: -1,
            isAvailable = availability == 1,
            availableParks = availableParks ?: 0,
            typeActions = actions.toPlaceTypeAction(
                    id,
                    null,
                    operatorId,
                    Poi(name, latLng = LatLng(lat, lon), id = gisTypeId ?: id),
                    taggingInfo = TaggingInfo(Modes.PARK.mode, false)
            ),
    )
}
