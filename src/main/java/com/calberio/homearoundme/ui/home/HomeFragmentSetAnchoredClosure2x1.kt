/*
 * Makes the bottom sheet hideable. It ignores the view passed in and changes nothing else on the
 * behavior.
 */
package com.calberio.homearoundme.ui.home

import com.google.android.material.card.MaterialCardView
import com.calberio.core.util.behaviors.AnchorBottomSheetBehavior

internal class HomeFragmentSetAnchoredClosure2x1(private val behavior: AnchorBottomSheetBehavior<MaterialCardView>) : Function1<MaterialCardView, Unit> {
    override operator fun invoke(anchoredView: MaterialCardView) {
        behavior.isHideable = true
    }
}
