/*
 * Debounced camera-idle handler. It waits half a second and, if its coroutine was not cancelled
 * during the wait, publishes the settled position, notifies the proximity delegate and fetches
 * data for the visible bounds.
 */
package com.calberio.homearoundme.ui.home

import androidx.lifecycle.viewModelScope
import com.calberio.maps.MapKit
import com.calberio.repository.proximity.data.model.ProximityContext
import com.calberio.sdk.result.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class HomeMapViewModelOnCameraIdleOnCameraIdleClosure1x1(
    private val viewModel: HomeMapViewModel,
    private val map: MapKit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)

        if (scope.isActive) { //if position is still stable
            // lastMapPosition must be non-null here, or the !! throws.
            viewModel._mapPositionStableEvent.postValue(Event(viewModel.lastMapPosition!!))

            viewModel.proximityMapDelegate.mapSettled(viewModel.lastMapPosition!!)

            viewModel.getDataFromBounds(
                viewModel.viewModelScope,
                map.projection.visibleRegion.getLatLngBounds(),
                ProximityContext.PROXIMITY_HOME
            )
        }
    }
}
