/*
 * Constraint block for the departure text, placed 8dp under the card's top and stretched between
 * the icon and the more button.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Departure, between the icon and the more button.
 */
internal class FavoriteRoadmapWidgetComposableItemClosure2x1x2x1(private val icon: ConstrainedLayoutReference, private val button: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(icon.end, 12.dp)
        end.linkTo(button.start)
        top.linkTo(parent.top, 8.dp)
        // Width is set by the links, from the icon's end plus 12dp to the button's start.
        width = Dimension.fillToConstraints
    }
}
