/*
 * Camera-move callback that stores whether the zoom is close enough to request data and emits that
 * flag as an event.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdk.result.Event

internal class HomeMapViewModelOnCameraMoveOnCameraMoveClosure1x2(
    private val viewModel: HomeMapViewModel
) : (Boolean) -> Unit {
    override fun invoke(isZoomedEnough: Boolean) {
        viewModel.hasZoomedInEnoughToRequest = isZoomedEnough
        viewModel._isZoomedInEnoughToRequestEvent.value = Event(isZoomedEnough)
    }
}
