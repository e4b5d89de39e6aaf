/*
 * Constraint block for the station icon in the card's ConstraintLayout; it takes the title and
 * subtitle references so the icon spans their combined height.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Station icon, at the start of the card, centred on the title and subtitle.
 */
internal class FavoriteBikeStationWidgetComposableItemClosure2x1x1x1(private val title: ConstrainedLayoutReference, private val subtitle: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        // 16dp from the card start; the title is placed 12dp after this icon's end.
        start.linkTo(parent.start, 16.dp)
        top.linkTo(title.top)
        bottom.linkTo(subtitle.bottom)
    }
}
