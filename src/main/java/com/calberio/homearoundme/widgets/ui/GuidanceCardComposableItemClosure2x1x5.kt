/*
 * Constraint block for the real-time icon, placed 65dp from the card start and 12dp above its
 * bottom, using fixed offsets rather than references.
 */
package com.calberio.homearoundme.widgets.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Real-time icon, on the lower line of the card after the background image width.
 */
internal object GuidanceCardComposableItemClosure2x1x5 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start, 65.dp)
        bottom.linkTo(parent.bottom, 12.dp)
    }
}
