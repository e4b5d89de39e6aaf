/*
 * Waits a set time, then syncs the home screen with its mode: it shows the scope view, restores
 * the map camera, clears the mode-change flag and sets zoom gestures. Nothing runs if the
 * fragment's view is gone by then.
 */
package com.calberio.homearoundme.ui.home

import android.view.View
import com.google.android.material.card.MaterialCardView
import com.`is`.android.sharedextensions.visible
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HomeFragmentOnModeChangeInvokeInlinedViewLifecyclePostDelayedClosure1x1(private val delay: Long,
                                                                              private val fragment: NavigationFragment,
                                                                              private val anchorView: View,
                                                                              private val homeFragment: HomeFragment,
                                                                              private val mode: HomeViewModel.HomeMode) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay takes milliseconds and suspends without blocking; if the coroutine is cancelled
        // during the wait, none of the updates below run.
        delay(delay)
        // The view can be destroyed during the delay, so the binding-based updates only run while
        // a view still exists.
        if (fragment.view != null) {
            (anchorView as MaterialCardView).run {
                if (homeFragment.viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME) {

                    homeFragment.binding.scope.visible(true)
                }
                // currentMode is read now, not taken from the captured mode, so a mode change
                // during the delay wins. In AROUND_ME_DETAIL the camera is not moved and
                // bottomSheetModeChanging keeps its value.
                if (homeFragment.viewModel.currentMode != HomeViewModel.HomeMode.AROUND_ME_DETAIL) {
                    homeFragment.mapViewModel.setCameraMapToLastPosition()
                    homeFragment.bottomSheetModeChanging = false
                }
            }
            // Uses the mode captured at creation, so zoom gestures are turned off only when that
            // mode was START.
            homeFragment.mapViewModel.updateZoomGestures(mode != HomeViewModel.HomeMode.START)
        }
    }
}
