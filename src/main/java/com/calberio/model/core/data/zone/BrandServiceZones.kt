/*
 * Holds an operator's service zones; each zone has an id, a color string and Type for display, and
 * several LatLng lists as coordinates.
 */
package com.calberio.model.core.data.zone

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetwork

data class BrandServiceZones(
    val operator: AppNetwork.Operator,
    val zones : List<ServiceZone>
){
    /**
     * Coordinates are nested lists, so one zone can hold more than one point sequence.
     */
    data class ServiceZone(
        val id: String,
        val info: ZoneInfo,
        val coordinates: List<List<LatLng>>
    ){
        enum class Type {
            OPERATING, FORCED_PARKING, PREFERENTIAL_PARKING, NO_PARKING, SPEED_LIMIT, NO_RIDING_ZONE
        }

        data class ZoneInfo(
            val color: String,
            val type: Type,
        )
    }
}
