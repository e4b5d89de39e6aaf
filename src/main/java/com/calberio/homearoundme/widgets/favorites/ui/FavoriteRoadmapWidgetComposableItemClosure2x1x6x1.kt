/*
 * Constraint block for the modes-and-lines list, which lines up with the departure column and
 * stretches toward the card's end.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Modes and lines of the journey, under the arrival.
 */
internal class FavoriteRoadmapWidgetComposableItemClosure2x1x6x1(private val arrival: ConstrainedLayoutReference, private val departure: ConstrainedLayoutReference, private val button: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(departure.start)
        end.linkTo(parent.end, 16.dp)
        top.linkTo(arrival.bottom)
        // Width fills from the departure's start to 16dp before the card end, directly under the
        // arrival with no gap.
        width = Dimension.fillToConstraints
    }
}
