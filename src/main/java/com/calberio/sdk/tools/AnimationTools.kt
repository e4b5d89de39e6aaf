package com.calberio.sdk.tools

import android.animation.ValueAnimator
import android.view.View

object AnimationTools {

    /**
     * Animates from the measured height, so the view must already have been measured; it returns
     * null when there is no view.
     */
    fun animateViewHeight(view: View?, endHeight: Int, duration: Long? = null): ValueAnimator? {
        if (view == null) return null
        val animator = ValueAnimator.ofInt(view.measuredHeight, endHeight)
        animator.addUpdateListener { valueAnimator ->
            val layoutParams = view.layoutParams
            layoutParams.height = valueAnimator.animatedValue as Int
            view.layoutParams = layoutParams
        }
        // A null duration defaults to 150 ms.
        animator.duration = duration ?: 150L
        return animator
    }
}
