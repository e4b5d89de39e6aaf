/*
 * Registers an adapter observer that scrolls the given RecyclerView back to position 0 after every
 * data notification: full changes, ranged changes with or without payload, inserts, moves and
 * removals.
 */
package com.calberio.core.util.adapters

import androidx.recyclerview.widget.RecyclerView

/**
 * Listener which scroll list to top (position == 0) each time adapter content change
 */
fun RecyclerView.Adapter<*>.scrollToTopWhenItemsChanges(recycler: RecyclerView) {
    this.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

        // Also fires for notifyItemChanged, so updating a single row in place still jumps the list
        // to the top.
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            recycler.scrollToPosition(0)
        }

        override fun onChanged() {
            super.onChanged()
            recycler.scrollToPosition(0)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            recycler.scrollToPosition(0)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            // The base payload overload forwards to the two-argument onItemRangeChanged above, so
            // a payload change scrolls twice.
            super.onItemRangeChanged(positionStart, itemCount, payload)
            recycler.scrollToPosition(0)
        }

        // A move fires this too: dragging an item from position 3 to 5 still returns the list to
        // position 0.
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            recycler.scrollToPosition(0)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            recycler.scrollToPosition(0)
        }
    })
}
