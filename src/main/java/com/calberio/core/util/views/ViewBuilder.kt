package com.calberio.core.util.views

import android.graphics.Rect
import androidx.constraintlayout.widget.ConstraintLayout

@ViewBuilderMarker
fun ConstraintLayout.compose(
    defaultSpacing: Rect = Rect(0, 0, 0, 0),
    builder: ViewBuilder.() -> Unit
) {
    ViewBuilder(this, defaultSpacing).apply {
        builder(this)
        // Constraints are applied only after the builder block has added every view.
        applyConstraints()
    }
}
