/*
 * Describes one search hit: identifiers, an optional operator brand, a raw type string with its
 * PlaceType category, name, location and transport modes.
 */
package com.calberio.model.search.data

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes

data class SearchPlace(
    val id: String,
    val gisTypeId: String?,
    val brand: AppNetwork.Operator?,
    val type: String,
    val place: PlaceType,
    val name: String,
    val city: String?,
    val postalCode: String? = null,
    val latLng: LatLng,
    val subCategoryId: String? = null,
    val modes: List<Modes> = emptyList(),
) {

    /**
     * Constant names must match the raw type strings exactly, because Poi.toSearchPlace resolves
     * them with valueOf.
     */
    enum class PlaceType {
        COMPANY,
        COMPANYPLACE,
        SITE,
        CITY,
        ADDRESS,
        EXTERNAL,
        EXTERNAL_LOCATION,
        STOPAREA,
        PARK,
        PARKANDRIDE,
        RIDESHARINGPARK,
        BIKESHARINGSTATION,
        CARSHARING,
        STOPPLACE,
        POINTOFSALE,
        POINTOFINTEREST,
    }
}
