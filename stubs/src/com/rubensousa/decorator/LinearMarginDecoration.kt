// Stand-in for com.rubensousa.decorator (RecyclerView decorator), which is not served here.
package com.rubensousa.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Margins around the items of a linear list, in pixels. Along the list the leading margin (top,
 * or left when the list runs horizontally) goes before the first item and the trailing margin
 * after every item, so items stand one trailing margin apart; the margins across the list go on
 * every item.
 */
class LinearMarginDecoration(
    private val leftMargin: Int = 0,
    private val topMargin: Int = 0,
    private val rightMargin: Int = 0,
    private val bottomMargin: Int = 0,
    decorationLookup: DecorationLookup? = null
) : AbstractMarginDecoration(decorationLookup) {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        position: Int,
        parent: RecyclerView,
        state: RecyclerView.State,
        layoutManager: RecyclerView.LayoutManager
    ) {
        val horizontal = (layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        val first = position == 0
        if (horizontal) {
            outRect.set(if (first) leftMargin else 0, topMargin, rightMargin, bottomMargin)
        } else {
            outRect.set(leftMargin, if (first) topMargin else 0, rightMargin, bottomMargin)
        }
    }

    companion object {
        /** Items [verticalMargin] apart, with that margin above the first one and below the last. */
        fun createVertical(verticalMargin: Int) =
            LinearMarginDecoration(topMargin = verticalMargin, bottomMargin = verticalMargin)
    }
}
