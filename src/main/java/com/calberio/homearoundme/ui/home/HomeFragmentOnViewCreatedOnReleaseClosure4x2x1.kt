/*
 * Waits 300 ms, reports a map click to the view model, then pads the map by the coordinator's
 * current height.
 */
package com.calberio.homearoundme.ui.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class HomeFragmentOnViewCreatedOnReleaseClosure4x2x1(private val fragment: HomeFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300)
        fragment.viewModel.mapClicked()
        // The height is read after the delay, so it reflects the layout at that moment.
        val height = fragment.binding.coordinator.height
        fragment.setMapPadding(height, 0, false)
    }
}
