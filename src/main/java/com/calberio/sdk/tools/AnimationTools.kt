/*
 * Builds animators for a view without starting them. One changes the view's layout height frame by
 * frame, and the other scales and fades the view at the same time.
 */
package com.calberio.sdk.tools

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

object AnimationTools {

    /**
     * Returns null for a null view. The animation starts from measuredHeight, so a view that has
     * not been measured yet starts from 0.
     */
    fun animateViewHeight(view: View?, endHeight: Int, duration: Long? = null): ValueAnimator? {
        if (view == null) return null
        val animator = ValueAnimator.ofInt(view.measuredHeight, endHeight)
        animator.addUpdateListener { valueAnimator ->
            val layoutParams = view.layoutParams
            // Assigning layoutParams back requests a new layout, which is what makes each frame's
            // height show on screen.
            layoutParams.height = valueAnimator.animatedValue as Int
            view.layoutParams = layoutParams
        }
        // Falls back to 150 ms when no duration is given.
        animator.duration = duration ?: 150L
        return animator
    }

    /**
     * Scales the view (both axes) and fades it to the given values, together; the caller starts
     * the returned set.
     */
    fun createAnimator(view: View, scale: Float, alpha: Float): AnimatorSet = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(view, View.SCALE_X, scale),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, scale),
            ObjectAnimator.ofFloat(view, View.ALPHA, alpha)
        )
    }
}
