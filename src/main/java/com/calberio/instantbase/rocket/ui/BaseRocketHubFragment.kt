package com.calberio.instantbase.rocket.ui

import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Returns the span index of the child view at [position], or null when it can't be resolved.
 */
fun RecyclerView.tryGetSpanIndexForPosition(position: Int): Int? = runCatching {
    (this[position].layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex
}.getOrNull()
