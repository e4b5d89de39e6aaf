/*
 * Suspend block run once the map is available: it sets up the around-me delegate, moves the camera
 * to a starting position and asks for a precise location in the background. After a short pause,
 * it loads map data and starts listening to events for the visible bounds.
 */
package com.calberio.homearoundme.ui.home

import androidx.lifecycle.viewModelScope
import com.calberio.core.util.location.toLatLng
import com.calberio.maps.MapKit
import com.calberio.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class HomeMapViewModelClosure1x1(
    private val viewModel: HomeMapViewModel,
    private val position: LatLng,
    private val scope: CoroutineScope,
) : suspend (MapKit) -> Unit {
    override suspend fun invoke(map: MapKit) {
        viewModel.aroundMeMapDelegate.initMap(viewModel.mapDelegate)
        viewModel.moveMapTo(map, position, viewModel.currentZoomLevel)

        // This request runs alongside the rest of this block. If no exact location comes back, the
        // camera stays at the starting position.
        scope.launch {
            viewModel.locationClient.requestExactLocationInBounds()?.toLatLng()?.let {
                viewModel.lastMapPosition = it
                viewModel.lastMapPositionRequested = it
                viewModel.moveMapTo(map, it, viewModel.currentZoomLevel)
            }
        }

        delay(150) // On attend que la map soit déplacée
        // Bounds are read after the pause, so they may not yet reflect the move made by the
        // launched location request.
        viewModel.aroundMeMapDelegate.initMapData(
            viewModel.viewModelScope,
            viewModel.mapDelegate,
            map.projection.visibleRegion.getLatLngBounds()
        )
        viewModel.aroundMeMapDelegate.beginListeningToEvents(
            viewModel.viewModelScope,
            map.projection.visibleRegion.getLatLngBounds()
        )
    }
}
