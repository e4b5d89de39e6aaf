/*
 * Callback on the coordinator layout that puts the detail sheet into a fixed, full-height state.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Expands the bottom sheet, locks dragging and hides the card indicator
 */
internal class CommercialBrandItemDetailFragmentRegisterUIClosure4x1(private val fragment: CommercialBrandItemDetailFragment) :
    (CoordinatorLayout) -> Unit {

    override fun invoke(layout: CoordinatorLayout) {
        with(fragment) {
            // Both sheet lines are skipped when the fragment has no bottom sheet behavior, but the
            // indicator line still runs.
            bottomSheetBehavior?.allowUserDragging = false
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            // GONE rather than INVISIBLE, so the indicator takes no space in the layout.
            binding.cardIndicator.visibility = View.GONE
        }
    }
}
