/*
 * Item decoration for grid lists that splits margins so neighboring cells share one gap instead of
 * doubling it. getItemOffsets derives the column, line and line count from the adapter position
 * and the column provider. It then hands them to the vertical or the horizontal rule, chosen by
 * orientation. The setters change the provider, orientation and inversion used on later offset
 * passes, and the lookup is handed to the base class.
 */
package com.calberio.instantbase.rocket.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.decorator.AbstractMarginDecoration
import com.rubensousa.decorator.ColumnProvider
import com.rubensousa.decorator.DecorationLookup
import kotlin.math.ceil

@SuppressWarnings("TooManyFunctions")
class GridMultipleMarginDecoration(
    private val marginStart: Int,
    private val marginTop: Int,
    private val marginEnd: Int,
    private val marginBottom: Int,
    private var columnProvider: ColumnProvider,
    private var orientation: Int = RecyclerView.VERTICAL,
    private var inverted: Boolean = false,
    private var decorationLookup: DecorationLookup? = null,
) : AbstractMarginDecoration(decorationLookup) {

    fun getOrientation(): Int = orientation

    fun isInverted(): Boolean = inverted

    fun setColumnProvider(columnProvider: ColumnProvider) {
        this.columnProvider = columnProvider
    }

    fun setInverted(isInverted: Boolean) {
        inverted = isInverted
    }

    fun setOrientation(orientation: Int) {
        this.orientation = orientation
    }

    fun setDecorationLookup(decorationLookup: DecorationLookup?) {
        this.decorationLookup = decorationLookup
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        position: Int,
        parent: RecyclerView,
        state: RecyclerView.State,
        layoutManager: RecyclerView.LayoutManager
    ) {
        val fixedColumns = columnProvider.numberOfColumns
        val currentColumn = position % fixedColumns
        val totalLines = ceil(layoutManager.itemCount.toDouble() / fixedColumns.toDouble()).toInt()
        val currentLine = position / fixedColumns
        if (isVertical) {
            applyVerticalOffsets(outRect, fixedColumns, currentColumn, totalLines, currentLine)
        } else {
            applyHorizontalOffsets(outRect, fixedColumns, currentColumn, totalLines, currentLine)
        }
    }

    private fun applyVerticalOffsets(
        outRect: Rect,
        columns: Int,
        column: Int,
        lines: Int,
        line: Int
    ) {
        // Outer edges get the full margin and inner edges a share. With 2 columns and both margins
        // 8: column 0 gets left 8, right 4; column 1 gets left 4, right 8, so the inner gap totals
        // 8. Top and bottom are halved with integer division (5 becomes 2), so stacked rows add up
        // to about one margin.
        val columnEnd = marginEnd * ((column + 1) / columns.toFloat())
        val left = marginStart * ((columns - column) / columns.toFloat())
        outRect.left = left.toInt()
        outRect.right = columnEnd.toInt()
        outRect.top = marginTop / 2
        outRect.bottom = marginBottom / 2
    }

    @Suppress("LongParameterList")
    private fun applyHorizontalOffsets(
        outRect: Rect,
        columns: Int,
        column: Int,
        lines: Int,
        line: Int
    ) {
        // Same column split as the vertical case, applied to top and bottom; left and right then
        // depend on whether the item sits on the first, last or a middle line.
        val columnEnd = marginEnd * ((column + 1) / columns.toFloat())
        var left = marginStart * ((columns - column) / columns.toFloat())
        outRect.top = left.toInt()
        outRect.bottom = columnEnd.toInt()
        if (line == 0) {
            if (!inverted) {
                outRect.left = marginStart
                if (lines > 1) {
                    outRect.right = marginEnd / 2
                } else {
                    outRect.right = marginEnd
                }
            } else {
                outRect.right = marginEnd
                if (lines > 1) {
                    outRect.left = marginStart / 2
                } else {
                    outRect.left = marginStart
                }
            }
        } else if (line == lines - 1) {
            if (!inverted) {
                outRect.left = marginStart / 2
                outRect.right = marginEnd
            } else {
                outRect.left = marginStart
                outRect.right = marginEnd / 2
            }
        } else {
            outRect.left = marginStart / 2
            outRect.right = marginEnd / 2
        }
    }

    private val isVertical: Boolean
        get() = orientation == RecyclerView.VERTICAL
}
