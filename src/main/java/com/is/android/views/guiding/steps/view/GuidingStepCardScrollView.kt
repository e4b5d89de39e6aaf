/*
 * A vertical scroll view whose only direct child is a column holding one inflated layout: an empty
 * header space above a card. The addView overloads send every view added from a layout or from
 * code into the card's inner constraint layout, each one pinned under the previous. Measuring sets
 * the header to half the view's height, so the card starts mid-page and scrolls up over it. The
 * touch filter and the visible-height query both use card.top minus scrollY, which is the card's
 * top as seen on screen.
 */
package com.`is`.android.views.guiding.steps.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.`is`.android.R
import com.`is`.android.databinding.GuidingStepCardScrollviewInternalBinding

/**
 * One page of the guiding steps: a card under an empty header space, scrolled up over the map.
 * The views a layout puts in it go into the card. Touches on the header space are left to the
 * map under it.
 */
class GuidingStepCardScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NestedScrollView(context, attrs) {

    private val binding: GuidingStepCardScrollviewInternalBinding

    init {
        id = R.id.guidingRoadmapStepCardScrollView
        isVerticalScrollBarEnabled = false
        val container = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Calls super.addView because the overridden addView below would route the container into
        // the card itself.
        super.addView(container, -1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Inflates attached to the container, so the layout's views become the container's
        // children.
        binding = GuidingStepCardScrollviewInternalBinding.inflate(LayoutInflater.from(context), container)
    }

    private val headerSpace get() = binding.guidingStepInternalDumbHeaderSpace
    private val card get() = binding.guidingStepInternalLayoutCardRoot

    /**
     * Every overload ends in the four-argument one, so no child reaches the scroll view directly.
     * A child without layout params gets the default ones.
     */
    override fun addView(child: View) = addView(child, -1, child.layoutParams ?: generateDefaultLayoutParams())

    override fun addView(child: View, index: Int) = addView(child, index, child.layoutParams ?: generateDefaultLayoutParams())

    override fun addView(child: View, params: ViewGroup.LayoutParams) = addView(child, -1, params)

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // The card's views are stacked one under the other
        val parent = binding.guidingStepInternalParentLayout
        // The last view already in the card, which the new view is constrained under. When the
        // card is empty the index is -1 and getChildAt returns null.
        val above = parent.getChildAt(parent.childCount - 1)
        // Only the width and height of the given params are kept. Margins and any other
        // constraints are replaced by start-to-parent and top-to-previous-view.
        val childParams = ConstraintLayout.LayoutParams(params.width, params.height).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            if (above == null) topToTop = ConstraintLayout.LayoutParams.PARENT_ID else topToBottom = above.id
        }
        // A view needs an id before the next child can name it in topToBottom.
        if (child.id == View.NO_ID) child.id = View.generateViewId()
        parent.addView(child, childParams)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The card starts half way down the page: set while measuring, as a new layout asked for
        // in the layout pass would follow every change of size (a layout every frame)
        val half = MeasureSpec.getSize(heightMeasureSpec) / 2
        // Changed only when it differs. For example, a 1600 px tall spec gives 800; the next pass
        // finds 800 already set and skips the forced layout.
        if (headerSpace.layoutParams.height != half) {
            headerSpace.layoutParams.height = half
            (headerSpace.parent as View).forceLayout()
        }
        // Runs after the header update so this same pass measures with the new header height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The height of the card that shows on screen.
     */
    fun getCurrentCardVisibleHeight(): Int =
        (height - (card.top - scrollY)).coerceIn(0, card.height)

    /**
     * True for a touch above the card, on the empty header space.
     */
    fun shouldIgnoreEvent(ev: MotionEvent): Boolean = ev.y < card.top - scrollY

    /**
     * Only ACTION_DOWN is filtered. Returning false for a down on the header space lets the
     * gesture go on to the views beneath, while a gesture that starts on the card scrolls as
     * usual.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        if (ev.actionMasked == MotionEvent.ACTION_DOWN && shouldIgnoreEvent(ev)) false else super.onInterceptTouchEvent(ev)

    /**
     * A view that returns false on the down receives none of the gesture's later events, so no
     * scroll can start from the header space.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        if (ev.actionMasked == MotionEvent.ACTION_DOWN && shouldIgnoreEvent(ev)) false else super.onTouchEvent(ev)
}
