/*
 * Suspend callback for a clicked proximity list item that moves the map to the item's location.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.maps.MapKit

internal class HomeMapViewModelProximityListItemClickedClosure1x1(
    private val model: HomeMapViewModel,
    private val item: ProximityItem
) : suspend (MapKit) -> Unit {

    /**
     * The kit argument is unused, and the move goes through the view model.
     */
    override suspend fun invoke(kit: MapKit) {
        model.animateMapTo(item.latLng)
    }
}
