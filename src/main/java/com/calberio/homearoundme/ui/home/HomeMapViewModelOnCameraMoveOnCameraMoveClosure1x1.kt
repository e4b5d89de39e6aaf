/*
 * Camera-move callback that stores whether the map is zoomed out and emits that flag as a one-shot
 * event.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdk.result.Event

internal class HomeMapViewModelOnCameraMoveOnCameraMoveClosure1x1(
    private val viewModel: HomeMapViewModel
) : (Boolean) -> Unit {
    override fun invoke(isZoomedOut: Boolean) {
        viewModel.hasZoomedOut = isZoomedOut
        viewModel._isZoomingOutEvent.value = Event(isZoomedOut)
    }
}
