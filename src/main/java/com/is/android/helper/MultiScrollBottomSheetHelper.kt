/*
 * Lets a bottom sheet driven by AnchorSheetBehavior scroll whichever RecyclerView the user is
 * touching when it holds several. The item touch listener is attached to each list; on every
 * intercepted touch it hands that list to the sheet behavior as its nested scrolling child, and
 * resetTouchListeners clears that reference again.
 */
package com.`is`.android.helper

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.views.base.behaviour.AnchorSheetBehavior

class MultiScrollBottomSheetHelper(
    private val container: ViewGroup
) {

    /**
     * Returning false means touches are only observed and never taken from the list, so the child
     * swap happens before the RecyclerView handles the event itself.
     */
    var onItemTouchListener: RecyclerView.OnItemTouchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            setScrollable(container, rv)
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    /**
     * Does nothing unless the view sits directly in a CoordinatorLayout and its behavior is an
     * AnchorSheetBehavior.
     */
    private fun setScrollable(bottomSheet: View, recyclerView: RecyclerView) {
        bottomSheet.layoutParams.let {
            if (it is CoordinatorLayout.LayoutParams) {
                // Set the new NestedScrollingChild to be actually scrolled by the BottomSheet
                (it.behavior as? AnchorSheetBehavior<*>)?.setNestedScrollingChildRef(recyclerView)
            }
        }
    }

    /**
     * Works on the view passed in rather than on container; a null view or a non-anchor behavior
     * leaves everything untouched.
     */
    fun resetTouchListeners(bottomSheet: View?) {
        (bottomSheet?.layoutParams as? CoordinatorLayout.LayoutParams)?.let {
            (it.behavior as? AnchorSheetBehavior<*>)?.resetNestedScrollingChildRef()
        }
    }
}
