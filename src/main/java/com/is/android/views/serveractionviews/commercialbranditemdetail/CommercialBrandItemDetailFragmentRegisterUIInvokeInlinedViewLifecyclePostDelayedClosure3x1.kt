/*
 * Suspending step that waits, then splits the coordinator layout into a map on top and a collapsed
 * bottom sheet below, but only while the navigation fragment still has a view.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * After [durationMilli], collapses the bottom sheet and sizes the map, if the view still exists
 */
class CommercialBrandItemDetailFragmentRegisterUIInvokeInlinedViewLifecyclePostDelayedClosure3x1(
    private val durationMilli: Long,
    private val navigationFragment: NavigationFragment,
    private val layoutView: View,
    private val fragment: CommercialBrandItemDetailFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(durationMilli)
        // The view can be destroyed during the delay, so this check keeps the sizing from running
        // once it is gone.
        if (navigationFragment.view != null) {
            val layout = layoutView as CoordinatorLayout
            // Leaves a 16:9 area above the sheet for the map
            val offscreenPeekHeight = layout.let {
                val width = it.width
                val height = it.height
                // Integer math: for a 1080 x 1920 layout, ratio is 607 and the peek height is
                // 1313.
                val ratio = 9 * width / 16
                height - ratio
            }
            with(fragment.bottomSheetBehavior) {
                this?.peekHeight = offscreenPeekHeight
            }
            fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            // The map gets the height left over by the peek height, 607 in that example, so the
            // map and the collapsed sheet fill the layout exactly.
            fragment.binding.map.layoutParams.height = layout.height - offscreenPeekHeight
            fragment.binding.map.requestLayout()
            fragment.binding.cardIndicator.visibility = View.VISIBLE
        }
    }
}
