/*
 * Applies fetched proximity items to the map: the markers first go through the delegate's bounds
 * filtering, and then the returned line shapes are drawn.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.homearoundme.data.model.aroundme.map.ProximityMapItems
import com.calberio.maps.model.LatLngBounds

/**
 * Show fetched items on the map.
 *
 * @param bounds Region visible on the map, used to filter markers to show.
 */
internal class AroundMeMapDefaultDelegateGetDataFromBoundsClosure1x2(
    private val delegate: AroundMeMapDefaultDelegate,
    private val bounds: LatLngBounds
) : suspend (ProximityMapItems) -> Unit {

    /**
     * @param items Proximity items and shapes to show.
     */
    override suspend fun invoke(items: ProximityMapItems) {
        // The bounds come from the constructor, so markers are filtered against that region even
        // if the map moved while the fetch was running.
        delegate.filterMapMarkers(
            newItems = items.mapItems,
            bounds = bounds
        )
        delegate.showLineShapesOnMap(items.shapes)
    }
}
