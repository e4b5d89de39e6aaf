/*
 * Constraint block for the bike card's more button, which needs no other reference since it pins
 * only to the parent's top end corner.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * More button, at the top end of the card.
 */
internal object FavoriteBikeStationWidgetComposableItemClosure2x1x5 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        end.linkTo(parent.end)
        top.linkTo(parent.top)
    }
}
