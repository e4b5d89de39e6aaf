/*
 * Reports the page a RecyclerView settles on after a user drag or a programmatic scroll.
 * hasStarted records that movement began. The first idle state after that triggers a single
 * onPageSelected call with the first completely visible item.
 */
package com.`is`.android.views.guiding.steps.view.pager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewPagerScrollListener(val listener: OnRecyclerViewPageSelectedListener) : RecyclerView.OnScrollListener() {

    private var hasStarted = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // 1 - Start's the animation after being dragged or settle's after being flung
        if (!hasStarted && (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState ==RecyclerView.SCROLL_STATE_SETTLING)) {
            hasStarted = true
        }

        // 2 - Stop's animation once it has settled on a page
        if ( hasStarted && newState == RecyclerView.SCROLL_STATE_IDLE ) {
            hasStarted = false

            // 3 - Finally perform the callback
            val layoutmanager : LinearLayoutManager? = recyclerView.layoutManager as? LinearLayoutManager
            // The position is -1 when the layout manager is not linear or when no item is fully
            // visible, for example while two cards are each partly shown. The callback is then
            // skipped.
            val position: Int = layoutmanager?.findFirstCompletelyVisibleItemPosition() ?: -1

            if ( position >= 0 )
                listener.onPageSelected(
                    position
                )
        }
    }

    interface OnRecyclerViewPageSelectedListener {
        fun onPageSelected(position : Int)
    }
}
