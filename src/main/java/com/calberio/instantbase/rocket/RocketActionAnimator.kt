/*
 * Animates the rocket screen: a circular reveal or hide anchored near the bottom centre of the
 * parent, a spaceship launch along an arc that fades the view out, a return to the start position,
 * and staggered pulses. The spaceship start coordinates are stored in this object on the first
 * launch, so resetSpaceShipPosition depends on launchSpaceShip having run first.
 */
package com.calberio.instantbase.rocket

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Path
import android.view.View
import android.view.animation.AccelerateInterpolator

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.circularreveal.CircularRevealCompat
import com.google.android.material.circularreveal.CircularRevealFrameLayout
import com.`is`.android.sharedextensions.dp2px

import kotlin.math.hypot

object RocketActionAnimator {

    private const val CIRCULAR_REVEAL_MARGIN_BOTTOM = 44
    /**
     * Set only while null, so every later launch and reset uses the position recorded on the first
     * launch, even if the view has since moved.
     */
    private var spaceShipDefaultX: Float? = null
    private var spaceShipDefaultY: Float? = null

    fun getCircularRevealAnimatorSet(
            layout: CircularRevealFrameLayout,
            parent: CoordinatorLayout,
            isShowingView: Boolean
    ): AnimatorSet {
        // A detached layout or parent gets an empty set, so starting the result has no effect.
        if (!layout.isAttachedToWindow) return AnimatorSet()
        if (!parent.isAttachedToWindow) return AnimatorSet()

        val cx = (parent.width / 2).toFloat()
        val cy = (parent.height - layout.context.dp2px(CIRCULAR_REVEAL_MARGIN_BOTTOM)).toFloat()
        // The radius spans from the centre of the bottom edge to a top corner, which also covers
        // the higher reveal point; for a 1080x1920 parent, hypot(540, 1920) is about 1994 px.
        val sMax = hypot((parent.width / 2).toDouble(), parent.height.toDouble()).toFloat()

        val anim = if (isShowingView) {
            CircularRevealCompat.createCircularReveal(layout, cx, cy, 0f, sMax)
        } else {
            CircularRevealCompat.createCircularReveal(layout, cx, cy, sMax, 0f)
        }

        val animatorSet = AnimatorSet()
        animatorSet.addListener(CircularRevealCompat.createCircularRevealListener(layout))
        animatorSet.playTogether(anim)
        animatorSet.duration = 300
        return animatorSet
    }

    fun launchSpaceShip(view: View) {
        spaceShipDefaultX = spaceShipDefaultX ?: view.x
        spaceShipDefaultY = spaceShipDefaultY ?: view.y

        val path = Path()
        val startX = spaceShipDefaultX as Float
        val startY = spaceShipDefaultY as Float
        val radius = 150f
        // The oval is 300 wide and 1000 tall, and its bottom point is the start position; starting
        // at 90 degrees and sweeping -180 runs up the right side to the top point, 1000 px higher.
        path.arcTo(startX - radius, startY - 1000f, startX + radius, startY, 90f, -180f, true)

        val departure = ObjectAnimator.ofFloat(view, View.X, View.Y, path).apply {
            duration = 500
            interpolator = AccelerateInterpolator()
        }
        val rotate = ObjectAnimator.ofFloat(view, "rotation", -60f).apply {
            startDelay = 20
            duration = 300
        }
        val rotateEnd = ObjectAnimator.ofFloat(view, "rotation", -45f).apply {
            duration = 180
        }
        val vanish = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).apply {
            startDelay = 300
            duration = 200
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // The view is fully transparent at this point; resetSpaceShipPosition turns
                    // drawing back on.
                    view.setWillNotDraw(true)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }

        // The departure, the first rotation and the fade start together; the turn to -45 degrees
        // follows the turn to -60, and the fade waits 300 ms.
        AnimatorSet().apply {
            play(departure)
            play(rotate).before(rotateEnd)
            play(vanish)
            start()
        }

    }

    fun resetSpaceShipPosition(view: View) {
        // Starts one width to the left and one height below the stored start so the view slides
        // back in; the casts require an earlier launch.
        view.x = spaceShipDefaultX as Float - view.width
        view.y = spaceShipDefaultY as Float + view.height
        view.rotation = 0f

        val appear = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
            duration = 50
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    view.setWillNotDraw(false)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        val transX = ObjectAnimator.ofFloat(view, "X", spaceShipDefaultX!!).apply {
            duration = 300
        }
        val transY = ObjectAnimator.ofFloat(view, "Y", spaceShipDefaultY!!).apply {
            duration = 300
        }

        // After 200 ms, the view fades in within 50 ms while it slides to the start position over
        // 300 ms.
        AnimatorSet().apply {
            startDelay = 200
            playTogether(appear, transX, transY)
            start()
        }
    }

    fun pulseAnimate(views: List<View>): Long {
        // The duration shrinks by one second per index, so three views get 3000, 2000 and 1000 ms;
        // all of them finish together at the returned total.
        val duration = views.size * 1000L
        views.forEachIndexed { index, view ->
            pulse(view, duration - 1000L * index)
        }
        return duration
    }

    private fun pulse(view: View, duration: Long) {
        view.animate()
            .scaleX(1.5f)
            .scaleY(1.5f)
            .alpha(0f)
            .setDuration(duration)
            .withEndAction {
                view.scaleX = 1f
                view.scaleY = 1f
                view.alpha = 1f
            }
    }
}
