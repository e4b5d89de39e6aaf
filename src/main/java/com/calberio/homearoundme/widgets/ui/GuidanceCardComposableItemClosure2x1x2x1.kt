/*
 * Constraint block for the navigation badge, which centres on the referenced background image both
 * horizontally and vertically, so it follows that image.
 */
package com.calberio.homearoundme.widgets.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Round navigation badge, centred on the background image.
 */
internal class GuidanceCardComposableItemClosure2x1x2x1(private val icon: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        centerTo(icon)
    }
}
