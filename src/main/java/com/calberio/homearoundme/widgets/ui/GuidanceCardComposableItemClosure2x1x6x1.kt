/*
 * Constraint block for the time-left text, sharing the top and bottom of the names reference so
 * both sit on one line.
 */
package com.calberio.homearoundme.widgets.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Time-left text, after the real-time icon on the same line.
 */
internal class GuidanceCardComposableItemClosure2x1x6x1(private val names: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(names.end, 4.dp)
        end.linkTo(parent.end)
        top.linkTo(names.top)
        bottom.linkTo(names.bottom)
        // Width fills from 4dp after the names' end to the card's end.
        width = Dimension.fillToConstraints
    }
}
