/*
 * Constraint block for the guidance title, which uses the background image reference for its start
 * and the names reference for its bottom.
 */
package com.calberio.homearoundme.widgets.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Title, after the background image and above the real-time icon line.
 */
internal class GuidanceCardComposableItemClosure2x1x4x1(
    private val icon: ConstrainedLayoutReference,
    private val names: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(icon.end, 8.dp)
        end.linkTo(parent.end)
        top.linkTo(parent.top, 12.dp)
        bottom.linkTo(names.top)
        // Stretches from 8dp after the image to the card end, and sits 12dp below the card top.
        width = Dimension.fillToConstraints
    }
}
