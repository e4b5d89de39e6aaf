/*
 * Holds the Gson-mapped fields of one secure bike park and converts them into the domain
 * Place.SecureBikePark. The conversion reads the response once. It hands the actions to
 * toPlaceTypeAction together with a Poi and a TaggingInfo built from the same record, so the park
 * and its actions share name, position and brand.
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
 * Every field is optional here, and the JSON key names are fixed by SerializedName.
 */
data class SecureBikeParkResponse(
    @SerializedName("city") val city: String? = null,
    @SerializedName("coveredBikeStands") val coveredBikeStands: Int? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("gisTypeId") val gisTypeId: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("distance") val distance: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("secureBikeStands") val secureBikeStands: Int? = null,
    @SerializedName("subscription") val subscription: Boolean? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
)

/**
 * Throws NullPointerException if id, name, lat or lon is null. The Poi id uses gisTypeId when
 * present and falls back to id otherwise. Absent stand counts become -1, so a null
 * secureBikeStands gives -1 while 4 stays 4.
 */
fun SecureBikeParkResponse.toSecureBikePark(): Place.SecureBikePark {
    return Place.SecureBikePark(
        id = id!!,
        gisTypeId = gisTypeId,
        latLng = LatLng(lat!!, lon!!),
        distance = distance,
        name = name!!,
        brandId = operatorId,
        typeActions = actions.toPlaceTypeAction(
            parentId = this.id,
            null,
            brandId = operatorId,
            poi = Poi(
                name = name,
                latLng = LatLng(lat, lon),
                id = gisTypeId ?: id
            ),
            taggingInfo = TaggingInfo(Modes.SECUREBIKEPARK.mode, false)
        ),
        description = description,
        city = city,
        secureBikeStands = this.secureBikeStands?.toInt() ?: -1,
        coveredBikeStands = this.coveredBikeStands?.toInt() ?: -1
    )
}
