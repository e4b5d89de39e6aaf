/*
 * Constraint block for the subtitle, aligned with the title's start edge and bounded by the more
 * button.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Subtitle, under the title.
 */
internal class FavoriteBikeStationWidgetComposableItemClosure2x1x3x1(private val title: ConstrainedLayoutReference, private val button: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(title.start)
        end.linkTo(button.start)
        top.linkTo(title.bottom)
        // Fills the space between its links, so its width follows the title's start and never
        // passes the button's start.
        width = Dimension.fillToConstraints
    }
}
