/*
 * Constraint block for the guidance card's background image, which takes the card's full height
 * from the parent's top and bottom links.
 */
package com.calberio.homearoundme.widgets.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Background ripple image of the guidance card, pinned to the start of the card, full height.
 */
internal object GuidanceCardComposableItemClosure2x1x1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}
