/*
 * Suspend block, run with the map, that animates the camera to the clicked map item's position.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.maps.MapKit

internal class HomeMapViewModelMapItemClickedClosure2x1(
    private val viewModel: HomeMapViewModel,
    private val mapItem: MapItem
) : suspend (MapKit) -> Unit {
    override suspend fun invoke(map: MapKit) {
        viewModel.animateMapTo(mapItem.latLng)
    }
}
