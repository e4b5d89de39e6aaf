/*
 * Suspend block that animates the map to the user's position, then records that position, marks
 * the map as centred on the user and signals a map state change.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.maps.model.LatLng
import com.calberio.sdk.result.Event
import kotlinx.coroutines.CoroutineScope

internal class HomeMapViewModelAnimateToUserPositionClosure1x1(
    private val viewModel: HomeMapViewModel,
    private val pos: LatLng
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.animateMapTo(pos, 17f)
        viewModel.lastMapPosition = pos // On actualise la position de la caméra

        viewModel.mapCenteredOnUserPosition = true

        viewModel._mapStateChanged.value = Event(true)
    }
}
