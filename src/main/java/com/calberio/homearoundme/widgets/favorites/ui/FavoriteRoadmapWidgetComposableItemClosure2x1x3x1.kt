/*
 * Constraint block for the arrival text, using the departure reference for its column and the more
 * button for its end bound.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Arrival, under the departure.
 */
internal class FavoriteRoadmapWidgetComposableItemClosure2x1x3x1(private val departure: ConstrainedLayoutReference, private val button: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(departure.start)
        end.linkTo(button.start)
        // A 4dp gap under the departure, with the same start edge, so both addresses line up.
        top.linkTo(departure.bottom, 4.dp)
        width = Dimension.fillToConstraints
    }
}
