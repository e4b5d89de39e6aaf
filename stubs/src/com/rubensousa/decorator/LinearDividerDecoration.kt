// Stand-in for com.rubensousa.decorator (RecyclerView decorator), which is not served here.
package com.rubensousa.decorator

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider line of [size] pixels under each decorated item of a vertical list but the last one,
 * inset by [leftMargin] from the list's left padding.
 */
class LinearDividerDecoration private constructor(
    @ColorInt color: Int,
    private val size: Int,
    private val leftMargin: Int,
    decorationLookup: DecorationLookup?
) : AbstractMarginDecoration(decorationLookup) {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        position: Int,
        parent: RecyclerView,
        state: RecyclerView.State,
        layoutManager: RecyclerView.LayoutManager
    ) {
        if (position < layoutManager.itemCount - 1) outRect.bottom = size
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.layoutManager?.itemCount ?: return
        val left = (parent.paddingLeft + leftMargin).toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= itemCount - 1 || !isDecorated(position, itemCount)) continue
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin + child.translationY
            canvas.drawRect(left, top, right, top + size, paint)
        }
    }

    companion object {
        /**
         * The library's create also takes an orientation, which this stub lacks, so here dividers
         * are always horizontal lines below items of a vertical list.
         */
        fun create(
            @ColorInt color: Int,
            size: Int,
            leftMargin: Int = 0,
            decorationLookup: DecorationLookup? = null
        ) = LinearDividerDecoration(color, size, leftMargin, decorationLookup)
    }
}
