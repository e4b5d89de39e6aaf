/*
 * Takes a fetched list of map items and passes it to the delegate's marker filtering, together
 * with bounds captured at construction.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.maps.model.LatLngBounds

internal class AroundMeMapClusterDelegateGetDataFromBoundsClosure1x2(
    private val delegate: AroundMeMapClusterDelegate,
    private val bounds: LatLngBounds
) : suspend (List<MapItem>) -> Unit {

    override suspend fun invoke(mapItems: List<MapItem>) {
        delegate.filterMapMarkers(mapItems, bounds)
    }
}
