/*
 * Shows or hides its content by animating its own height between zero and its measured content
 * height, and rotates an optional arrow view to match. Calls go from toggle, expand or collapse
 * into setExpanded. That method either applies visibility at once or builds a height AnimatorSet
 * in animateSize, optionally adds staggered fade and slide animations for the children, then
 * starts the set. The expanded flag survives recreation through a Bundle built in
 * onSaveInstanceState. The arrow only follows state changes made after setArrowView has been
 * called.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.base.stops

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.`is`.android.R
import com.`is`.android.sharedextensions.toPx
import com.`is`.android.tools.Tools

open class StopsExpandableLayout : LinearLayout {

    companion object {
        const val KEY_EXPANDED = "expanded"
        const val KEY_SUPER_STATE = "super_state"
        private const val DEFAULT_DURATION = 800

        /**
         * A null view is ignored. With animate set, the view rotates over the small duration read
         * from resources; otherwise the rotation is applied at once.
         */
        private fun animateArrowView(view: View?, rotation: Int, animate: Boolean) {
            if (view == null) return

            if (animate) {
                ViewCompat
                        .animate(view)
                        .rotation(rotation.toFloat())
                        .setDuration(view.resources.getInteger(R.integer.roadmap_v2_expandable_anim_duration_small).toLong())
            } else {
                view.rotation = rotation.toFloat()
            }

        }

    }

    private var isExpanded: Boolean = false
    /**
     * Horizontal start offset for children when expanding. init sets it to minus 40dp in pixels,
     * so children slide in from the left.
     */
    private var childAnimTransXDelta: Int = 0
    /**
     * Holds two animators per child, alpha and translation, from the latest child animation;
     * animateSubviews cancels and clears them before starting new ones.
     */
    private val childAnimators: MutableList<ValueAnimator> = mutableListOf()
    private var duration: Int = DEFAULT_DURATION
    /**
     * Converted with toPx and subtracted from the parent width when measuring before an expand.
     */
    var compoundDrawableWidth = 22
    private var animatorSet: AnimatorSet? = null

    private val interpolator = FastOutSlowInInterpolator()
    private var arrowView: View? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    /**
     * Reads the duration and expanded attributes, defaulting to 800 and false. It then applies
     * that state without animation, so a collapsed layout starts as GONE.
     */
    private fun init(attrs: AttributeSet?) {
        attrs?.let {
            val a = context.obtainStyledAttributes(attrs, R.styleable.StopsExpandableLayout)
            duration = a.getInt(R.styleable.StopsExpandableLayout_sel_duration, DEFAULT_DURATION)
            isExpanded = a.getBoolean(R.styleable.StopsExpandableLayout_sel_expanded, false)
            a.recycle()
        }

        childAnimTransXDelta = -Tools.convertDpToPixel(40f, context).toInt()

        setExpanded(isExpanded, false, false, null)
    }

    /**
     * onRestoreInstanceState casts the state back to a Bundle and reads these two keys, so both
     * methods must change together.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val ss = Bundle()
        ss.putBoolean(KEY_EXPANDED, isExpanded)
        ss.putParcelable(KEY_SUPER_STATE, superState)
        return ss
    }


    override fun onRestoreInstanceState(state: Parcelable) {
        val ss = state as Bundle
        // Restores the flag and reapplies visibility and arrow rotation without animation.
        setExpanded(ss.getBoolean(KEY_EXPANDED), false, false, null)
        val superState = ss.getParcelable<Parcelable>(KEY_SUPER_STATE)
        super.onRestoreInstanceState(superState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        //Configuration change, cancel the animation
        animatorSet?.cancel()
        super.onConfigurationChanged(newConfig)
    }

    /**
     * A Kotlin call passing a Runnable second resolves here, and children are then never animated.
     */
    fun toggle(animate: Boolean, endRunnable: Runnable, onEnd: (Int) -> Unit = { }) {
        if (isExpanded)
            collapse(animate, false, endRunnable, onEnd)
        else
            expand(animate, false, endRunnable, onEnd)
    }

    @JvmOverloads
    fun toggle(animate: Boolean, animateChildren: Boolean = false, endRunnable: Runnable? = null, onEnd: (Int) -> Unit = { }) {
        if (isExpanded)
            collapse(animate, animateChildren, endRunnable, onEnd)
        else
            expand(animate, animateChildren, endRunnable, onEnd)
    }

    @JvmOverloads
    fun expand(animate: Boolean = true, animateChildren: Boolean = false, endRunnable: Runnable? = null, onEnd: (Int) -> Unit = { }) {
        setExpanded(true, animate, animateChildren, endRunnable, onEnd)
    }

    @JvmOverloads
    fun collapse(animate: Boolean = true, animateChildren: Boolean = false, endRunnable: Runnable? = null, onEnd: (Int) -> Unit = { }) {
        setExpanded(false, animate, animateChildren, endRunnable, onEnd)
    }

    fun setDuration(duration: Int) {
        this.duration = duration
    }

    /**
     * The early return applies only to animated calls. Non-animated calls always reapply layout
     * params and visibility, which init and state restore depend on. onEnd is only used on the
     * animated path.
     */
    private fun setExpanded(isExpanded: Boolean, animate: Boolean, animateChildren: Boolean, endRunnable: Runnable?, onEnd: (Int) -> Unit = { }) {
        if (animate && isExpanded == this.isExpanded) return

        setArrowState(animate, isExpanded)

        this.isExpanded = isExpanded

        if (animate) {

            if (isExpanded) {
                // Expanding measures first so measuredHeight holds the target height; collapsing
                // targets 0.
                setNormalDimensions()
            }
            animateSize(this, if (isExpanded) measuredHeight else 0, onEnd)

            if (animateChildren)
                animateSubviews()

            // The listener is added after start. A running Animator that gets cancelled also calls
            // onAnimationEnd, so endRunnable also runs when a later call cancels this set.
            animatorSet?.start()
            animatorSet?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    endRunnable?.run()
                }
            })
        } else {
            animatorSet?.cancel()
            // An earlier animation leaves a fixed pixel height in layoutParams, so an instant
            // expand resets it to WRAP_CONTENT. Collapse leaves the height alone and relies on
            // GONE.
            if (isExpanded) layoutParams?.let { it.height = ViewGroup.LayoutParams.WRAP_CONTENT; layoutParams = it }
            visibility = if (isExpanded) View.VISIBLE else View.GONE
        }
    }

    /**
     * Measures with width at most the parent width minus the drawable width and with unbounded
     * height, giving the natural content height. Throws if the parent is not a ViewGroup.
     */
    private fun setNormalDimensions() {
        val parent = parent as ViewGroup
        measure(
                MeasureSpec.makeMeasureSpec(parent.width - compoundDrawableWidth.toPx(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
    }

    private fun animateSubviews() {
        childAnimators.forEach { it.cancel() }
        childAnimators.clear()
        if (childCount > 0) {
            for (i in 0 until childCount) {
                // Children appear one after another when expanding, in reverse order when collapsing
                val startDelay = if (isExpanded) i * duration / childCount / 2 + 100 else (childCount - 1 - i) * duration / childCount / 2

                val subview = getChildAt(i)
                subview.clearAnimation()

                // Only expanding resets the start values, so children begin transparent and
                // offset. Collapsing animates from whatever values they currently have.
                if (isExpanded) {
                    subview.alpha = 0f
                    subview.translationX = childAnimTransXDelta.toFloat()
                }

                val alphaAnimator = ObjectAnimator
                        .ofFloat(subview, View.ALPHA, if (isExpanded) 1f else 0f).apply {
                            this.startDelay = startDelay.toLong()
                            this.duration = this@StopsExpandableLayout.duration / 2.toLong()
                            this.interpolator = this@StopsExpandableLayout.interpolator
                            start()
                        }

                val transAnimator = ObjectAnimator
                        .ofFloat(subview, View.TRANSLATION_X, if (isExpanded) 0f else childAnimTransXDelta.toFloat()).apply {
                            this.startDelay = startDelay.toLong()
                            this.duration = this@StopsExpandableLayout.duration / 2.toLong()
                            this.interpolator = this@StopsExpandableLayout.interpolator
                            start()
                        }

                childAnimators.add(alphaAnimator)
                childAnimators.add(transAnimator)
            }
        }
    }

    /**
     * Replaces animatorSet with a new set holding one height animator, from the current height to
     * targetSize, but does not start it; setExpanded does. Cancelling the old set fires its end
     * listeners, including an earlier endRunnable.
     */
    private fun animateSize(view: View, targetSize: Int, onUpdate: (Int) -> Unit = { }) {
        //Cancel old animation
        animatorSet?.cancel()
        //Create new one
        animatorSet =
                AnimatorSet().apply {
                    this.interpolator = this@StopsExpandableLayout.interpolator
                    this.duration = this@StopsExpandableLayout.duration.toLong()
                }

        val heightAnimator = ValueAnimator.ofInt(view.height, targetSize)
                .apply {
                    this.addUpdateListener { animator ->
                        animator.animatedValue.let {
                            val height = animator.animatedValue as Int
                            // Writes layoutParams.height directly, so layoutParams must already
                            // exist. The last animated value stays as a fixed height.
                            view.layoutParams.height = height

                            // Callers receive half of the current height on every frame.
                            onUpdate(height / 2)

                            view.requestLayout()
                        }
                    }

                    this.addListener(object : AnimatorListenerAdapter() {

                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            view.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // Only a collapse to zero hides the view at the end; an expand stays
                            // VISIBLE from onAnimationStart.
                            if (targetSize == 0) {
                                view.visibility = View.GONE
                            }
                        }
                    })
                }
        animatorSet?.playTogether(heightAnimator)
    }


    fun setArrowView(arrowView: View) {
        this.arrowView = arrowView
    }

    private fun setArrowState(animate: Boolean, expanded: Boolean) {
        // Expanded maps to 0 degrees and collapsed to 180.
        val deg = if (expanded) 0 else 180
        animateArrowView(arrowView, deg, animate)
    }

    fun isExpanded(): Boolean {
        return isExpanded
    }

}
