/*
 * Turns a horizontal RecyclerView into a pager that shows one guiding step card at a time. It
 * reports which step is selected and how much of that card is visible. A PagerSnapHelper snaps the
 * cards, and RecyclerViewPagerScrollListener calls onPageSelected once scrolling settles.
 * onPageSelected then moves the vertical scroll listener from the old card's
 * GuidingStepCardScrollView to the new one. The touch filters, the scroll callback and
 * automaticScrollToPosition all read selectedPosition. The first selection is forced from
 * onLayout, because no scroll happens before the first page is shown.
 */
package com.`is`.android.views.guiding.steps.view.pager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.calberio.instantbase.model.trip.results.step.Step
import com.`is`.android.R
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.guiding.steps.view.GuidingStepCardScrollView

// Follow steps and current snapped position
class GuidingStepsRecyclerView : RecyclerView, RecyclerViewPagerScrollListener.OnRecyclerViewPageSelectedListener,
    NestedScrollView.OnScrollChangeListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // 1 - Register the listener
    var guidingStepListener: OnGuidingStepChangedListener? = null

    // 2 - Always null, used to detach the scroll listener from the previously selected page
    private var nullScrollListener: NestedScrollView.OnScrollChangeListener? = null
    /**
     * Set once the initial onPageSelected has been posted, so later layouts do not repeat it.
     */
    private var firstOnPageSelectedCalled = false

    val pagerSnapHelper = PagerSnapHelper()
    private var myAdapter: GuidingStepsRecyclerViewAdapter? = null
    private var selectedPosition = 0

    init {
        // 3 - Set up layout manager and snap helper
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        pagerSnapHelper.attachToRecyclerView(this)

        // 4 - Setup OnPageScrollListener
        addOnScrollListener(RecyclerViewPagerScrollListener(this))
    }

    // 5 - Get handle of adapter
    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        // Any other adapter type leaves myAdapter null, and onGuidingStepChanged then receives a
        // null step.
        myAdapter = adapter as? GuidingStepsRecyclerViewAdapter
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // shouldIgnoreEvent returns true when no card scroll view is found. So before the selected
        // card is laid out, these non-move, non-up events are dropped as well.
        return if (ev != null && ev.action != MotionEvent.ACTION_MOVE && ev.action != MotionEvent.ACTION_UP && shouldIgnoreEvent(ev)) {
            // 6 - Only ignoring the event if action is neither ACTION_MOVE nor ACTION_UP
            false
        } else {
            super.onTouchEvent(ev)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Unlike onTouchEvent, interception is refused for every action, MOVE and UP included,
        // whenever the card wants the event.
        return if (ev != null && shouldIgnoreEvent(ev)) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // 7 - Force the first callback after ViewHolder's are populated
        if (!firstOnPageSelectedCalled && getSelectedPageViewScrollView() != null) {
            // Posted so it runs after the current layout pass. The flag is set at once, so any
            // layouts that happen before the post runs do not queue a second call.
            post { onPageSelected(selectedPosition) }
            firstOnPageSelectedCalled = true
        }
    }

    override fun onPageSelected(position: Int) {
        // The old page's scroll view is looked up while selectedPosition still holds the old
        // value, which is why the listener is cleared before the assignment.
        if (selectedPosition != position) {
            // 8 - Remove the listener from the previous current recyclerViewItem's scrollview
            getSelectedPageViewScrollView()?.setOnScrollChangeListener(nullScrollListener)
            selectedPosition = position
        }

        getSelectedPageViewScrollView()?.let {
            val currentCardVisibleHeight = it.getCurrentCardVisibleHeight()

            // 9 - Broadcast our event to outside world
            guidingStepListener?.onGuidingStepChanged(
                position,
                myAdapter?.items?.get(position)?.step,
                currentCardVisibleHeight
            )

            // 10 - Listen for vertical scroll changes in new current scrollView
            it.setOnScrollChangeListener(this)
            // Half a second after selection, the new card is scrolled fully down.
            it.postDelayed({ it.fullScroll(View.FOCUS_DOWN) }, 500)
        }
    }

    override fun onScrollChange(
        scrollview: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // 11 - Broadcast our vertical scrolling to outside world
        guidingStepListener?.onCurrentGuidingStepScrolled(selectedPosition,
            (scrollview as? GuidingStepCardScrollView)?.getCurrentCardVisibleHeight() ?: -1
        )
    }

    interface OnGuidingStepChangedListener {
        fun onGuidingStepChanged(currentPosition: Int, step: Step?, currentCardHeightVisible : Int)
        fun onCurrentGuidingStepScrolled(currentPosition: Int, currentCardHeightVisible : Int)
    }

    // 12 - Some helper methods
    private fun getSelectedPageView(): View? {
        // Uses the layout position, so a holder is found only while that page is laid out.
        // Otherwise this returns null, and both helpers below then fall back to null or true.
        return if (selectedPosition != RecyclerView.NO_POSITION)  findViewHolderForLayoutPosition(selectedPosition)?.itemView else null
    }

    private fun getSelectedPageViewScrollView(): GuidingStepCardScrollView? {
        return getSelectedPageView()?.findViewById(R.id.guidingRoadmapStepCardScrollView)
    }

    private fun shouldIgnoreEvent(ev: MotionEvent) = getSelectedPageViewScrollView()?.shouldIgnoreEvent(ev) ?: true

    fun automaticScrollToPosition(newPosition: Int) {
        if (selectedPosition != newPosition) {
            // Nothing is selected here directly. onPageSelected fires only when the smooth scroll
            // leads the scroll listener through settling to idle.
            smoothScrollToPosition(newPosition)
        }
    }
}
