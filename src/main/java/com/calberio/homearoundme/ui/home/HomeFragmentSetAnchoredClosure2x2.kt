/*
 * Makes the bottom sheet not hideable. It ignores the view passed in and leaves dragging
 * unchanged.
 */
package com.calberio.homearoundme.ui.home

import com.google.android.material.card.MaterialCardView
import com.calberio.core.util.behaviors.AnchorBottomSheetBehavior

internal class HomeFragmentSetAnchoredClosure2x2(private val behavior: AnchorBottomSheetBehavior<MaterialCardView>) : Function1<MaterialCardView, Unit> {
    override operator fun invoke(anchoredView: MaterialCardView) {
        behavior.isHideable = false
    }
}
