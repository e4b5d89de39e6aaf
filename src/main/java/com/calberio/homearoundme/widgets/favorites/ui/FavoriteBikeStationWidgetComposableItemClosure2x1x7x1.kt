/*
 * Constraint block for the information row, aligned with the icon's start and hung from a
 * horizontal anchor rather than another view's edge.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

/**
 * Information row (bikes and places), under the lower of the subtitle and description.
 */
internal class FavoriteBikeStationWidgetComposableItemClosure2x1x7x1(
    private val barrier: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val icon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(icon.start)
        // No bottom link, so the row's height comes from its content.
        top.linkTo(barrier)
    }
}
