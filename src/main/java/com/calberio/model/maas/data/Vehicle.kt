/*
 * Holds one vehicle's attributes as an immutable value, with an optional nested Location giving
 * its station and coordinates.
 */
package com.calberio.model.maas.data

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action

/**
 * Only id, brandId and typeActions are required; every other field is nullable, and five of them
 * default to null, so callers may omit those.
 */
data class Vehicle(
    val id: String,
    val brandId: String,
    val category: String?,
    val location: Location?,
    val brand: String?,
    val model: String?,
    val name: String?,
    val pricingFormula: String? = null,
    val typeActions: List<Action>,
    val distance: Int? = null,
    val autonomy: Int? = null,
    val batteryLevel: Int? = null,
    val plate: String? = null,
    val photo: String?,
    val seats: Int?,
    val type: String?,
    val price: Int?,
    val currency: String?,
    val childSeat: Boolean?,
    val utility: Boolean?,
    val profile: String?
) {
    /**
     * stationId and latLng must always be given, while label defaults to null when omitted.
     */
    data class Location(
        val label : String? = null,
        val stationId: String,
        val latLng: LatLng
    )

}
