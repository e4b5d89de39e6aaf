/*
 * Constraint block for the station description; the icon and subtitle references set its start
 * column and its top.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Station description, under the subtitle, from the icon to the end of the card.
 */
internal class FavoriteBikeStationWidgetComposableItemClosure2x1x6x1(private val subtitle: ConstrainedLayoutReference, private val icon: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        // Aligns with the icon's start rather than its end, so the description runs under the icon
        // as well, stopping 16dp short of the card end.
        start.linkTo(icon.start)
        end.linkTo(parent.end, 16.dp)
        top.linkTo(subtitle.bottom, 8.dp)
        width = Dimension.fillToConstraints
    }
}
