// Stand-in for com.rubensousa.decorator (RecyclerView decorator), which is not served here.
package com.rubensousa.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * An item decoration that sets the offsets of the items its [decorationLookup] accepts (all items
 * when it is null) and leaves the others without offsets.
 */
abstract class AbstractMarginDecoration(private val decorationLookup: DecorationLookup?) : RecyclerView.ItemDecoration() {

    final override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.setEmpty()
        val layoutManager = parent.layoutManager ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && isDecorated(position, layoutManager.itemCount)) {
            getItemOffsets(outRect, view, position, parent, state, layoutManager)
        }
    }

    /** Sets the offsets of the decorated item at [position]. */
    abstract fun getItemOffsets(
        outRect: Rect,
        view: View,
        position: Int,
        parent: RecyclerView,
        state: RecyclerView.State,
        layoutManager: RecyclerView.LayoutManager
    )

    internal fun isDecorated(position: Int, itemCount: Int): Boolean =
        decorationLookup?.shouldApplyDecoration(position, itemCount) ?: true
}
