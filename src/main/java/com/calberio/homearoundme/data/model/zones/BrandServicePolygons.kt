/*
 * Groups an operator's service zones, each holding its id, its zone type and the polygon shapes
 * that make it up.
 */
package com.calberio.homearoundme.data.model.zones

import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.ZoneShape
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.zone.BrandServiceZones

data class BrandServicePolygons(
    val operator: AppNetwork.Operator,
    val zones: List<ServiceZone>,
) {
    /**
     * One zone may hold several polygons.
     */
    data class ServiceZone(
        val id: String,
        val type: BrandServiceZones.ServiceZone.Type,
        val polygons: List<ZoneShape.Polygon>,
    )
}
