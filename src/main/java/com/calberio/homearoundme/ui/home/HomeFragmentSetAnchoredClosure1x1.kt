/*
 * Makes the bottom sheet draggable by the user and not hideable; the anchored view passed in is
 * not used.
 */
package com.calberio.homearoundme.ui.home

import com.google.android.material.card.MaterialCardView
import com.calberio.core.util.behaviors.AnchorBottomSheetBehavior

internal class HomeFragmentSetAnchoredClosure1x1(private val behavior: AnchorBottomSheetBehavior<MaterialCardView>) : Function1<MaterialCardView, Unit> {
    override operator fun invoke(anchoredView: MaterialCardView) {
        behavior.allowUserDragging = true
        behavior.isHideable = false
    }
}
