/*
 * Maps a ride-sharing station payload to its map model, converting each transit line separately so
 * that a line which cannot be converted is skipped instead of failing the whole station. The
 * display name joins the name and a non-blank city with a comma. For example, "Gare" with city
 * "Lyon" gives "Gare, Lyon", while a blank or missing city gives just "Gare".
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.core.data.ActionResponse
import com.calberio.webservice.core.data.LineResponse
import com.calberio.webservice.core.data.toLine
import com.calberio.webservice.core.data.toPlaceTypeAction

/**
 * Every field is nullable with a default; the city is read from the nested address.
 */
data class RideSharingStationResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("gisTypeId") val gisTypeId: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("distance") val distance: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("address") val address: AddressResponse? = null,
    @SerializedName("lines") val lines: List<LineResponse> = emptyList(),
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
)

/**
 * Throws if id, lat, lon or name is missing; a line that fails to convert is logged and dropped.
 * The name is followed by the address's city when there is one.
 */
fun RideSharingStationResponse.toRideSharingStation(): Place.RideSharingStation = Place.RideSharingStation(
    id = id!!,
    gisTypeId = gisTypeId,
    latLng = LatLng(lat!!, lon!!),
    distance = distance,
    name = name!!,
    lines = lines.mapNotNull {
        /**
         * Only failures inside toLine are caught; the id, lat, lon and name checks above still
         * throw out of the conversion.
         */
        try {
            it.toLine()
        } catch (e: Exception) {
            // Reports the failure under the class's simple name, together with the raw line and
            // the exception.
            Timber.parser(LineResponse::class.simpleName ?: "Unknown", it, e)
            // mapNotNull drops this null, so the station keeps its other lines.
            null
        }
    },
    typeActions = actions.toPlaceTypeAction(
        parentId = id,
        brandId = operatorId,
        poi = Poi(name = name, city = address?.city, latLng = LatLng(lat, lon), id = gisTypeId ?: id),
        taggingInfo = TaggingInfo(Modes.RIDESHARINGSTATION.mode, false)
    ),
    description = description,
    brandId = operatorId,
    nameWithCity = listOfNotNull(name, address?.city?.takeIf { it.isNotBlank() }).joinToString(", ")
)
