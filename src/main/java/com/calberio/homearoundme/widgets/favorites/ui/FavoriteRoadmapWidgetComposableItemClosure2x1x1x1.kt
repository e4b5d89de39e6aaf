/*
 * Constraint block for the roadmap's from/to icon, taking the departure and arrival references so
 * the icon spans from the departure's top to the arrival's bottom.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * From/to icon, at the start of the card, beside the departure and arrival.
 */
internal class FavoriteRoadmapWidgetComposableItemClosure2x1x1x1(private val departure: ConstrainedLayoutReference, private val arrival: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        // 16dp from the card start; the departure text sits 12dp after this icon's end.
        start.linkTo(parent.start, 16.dp)
        top.linkTo(departure.top)
        bottom.linkTo(arrival.bottom)
    }
}
