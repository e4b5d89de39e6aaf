/*
 * Plays a circular reveal when a view appears and the reverse, a shrinking circle, when it
 * disappears, as a Visibility transition. Both hooks turn a -1 coordinate into the view's midpoint
 * and use the view's diagonal as the large radius. onAppear keeps the view at zero alpha until its
 * animator starts, so the view stays unseen until the circle begins growing.
 */
package com.calberio.design.tools.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import androidx.transition.TransitionValues
import androidx.transition.Visibility
import kotlin.math.hypot

/**
 * Circular reveal effect for visibility transitions.
 * A center coordinate of -1 means the center of the view.
 */
class CircularRevealTransition constructor(val x: Int = -1, val y: Int = -1) : Visibility() {


    override fun onAppear(
        sceneRoot: ViewGroup,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?,
    ): Animator {
        // The diagonal reaches every corner from any center inside the view; a 300x400 view gives
        // 500.
        val finalRadius = hypot(view.width.toDouble(), view.height.toDouble())
            .toInt()

        return ViewAnimationUtils.createCircularReveal(view,
            if (x == -1) view.width / 2 else x,
            if (y == -1) view.height / 2 else y,
            0.toFloat(),
            finalRadius.toFloat())
            .also {
                // The listener restores full alpha on start, after which only the growing circle
                // shows the view.
                view.alpha = 0F
                it.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        view.alpha = 1F
                    }
                })
            }
    }

    override fun onDisappear(
        sceneRoot: ViewGroup,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?,
    ): Animator {
        val finalRadius = hypot(view.width.toDouble(), view.height.toDouble())
            .toInt()

        // Runs the reveal backwards, from the diagonal down to 0, with no alpha handling.
        return ViewAnimationUtils.createCircularReveal(view,
            if (x == -1) view.width / 2 else x,
            if (y == -1) view.height / 2 else y,
            finalRadius.toFloat(),
            0.toFloat())
    }
}
