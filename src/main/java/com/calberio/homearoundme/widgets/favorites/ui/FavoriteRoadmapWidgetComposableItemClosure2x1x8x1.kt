/*
 * Constraint block for the departure date, placed right under the modes list, starting on its
 * start edge, and closing the card 8dp above its bottom.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Departure date, under the modes and lines.
 */
internal class FavoriteRoadmapWidgetComposableItemClosure2x1x8x1(private val roadmapList: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(roadmapList.start)
        top.linkTo(roadmapList.bottom)
        bottom.linkTo(parent.bottom, 8.dp)
    }
}
