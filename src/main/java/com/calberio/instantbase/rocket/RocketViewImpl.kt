/*
 * Opens and closes a full-screen primary action panel behind a bottom bar button, and runs a
 * repeating pulse animation on given views. To open, it hides the target layout, drops the button
 * shadow, retints and launches the icon, then circular-reveals a temporary white overlay; when the
 * reveal ends the overlay is removed and the layout shown. Closing restores shadow and tint and
 * plays the overlay reveal in the other direction, or skips it. initWithViews must run first;
 * until then, open and close only log a warning. The pulse runs in a coroutine job that
 * endAnimation cancels, and opening cancels it first.
 */
package com.calberio.instantbase.rocket

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.annotation.AttrRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.material.circularreveal.CircularRevealFrameLayout
import com.calberio.log.Timber
import com.`is`.android.sharedextensions.dp2pxFromRes
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getCompatColorList
import com.`is`.android.sharedextensions.getThemeColor
import com.`is`.android.sharedextensions.getThemeColorStateList
import com.`is`.android.sharedextensions.invisible
import com.`is`.android.sharedextensions.visible
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class RocketViewImpl : RocketView {
    /**
     * Tri-state: null before any open, true once the opening reveal has ended, false once a close
     * completes; opening is refused only when true, closing is allowed only when true.
     */
    override var primaryActionViewOpened: Boolean? = null

    /**
     * Set by initWithViews; while null, addPrimaryActionView and removePrimaryActionView log a
     * warning and return.
     */
    private var _containerRocket: RocketPrimaryContainer? = null
    private var job: Job? = null
    /**
     * True while the pulse loop still has repetitions pending; it stops startAnimation from
     * launching a second job.
     */
    private var isAnimating: Boolean = false

    /**
     * Set to true while the primary action view is being closed
     */
    private var isRemovingPrimaryAction: Boolean = false

    override fun initWithViews(containerRocket: RocketPrimaryContainer) {
        // The button starts with the same tertiary shadow that removePrimaryActionView restores on
        // close.
        setShadowColor(containerRocket.primaryBottomBarButton, R.attr.networkTertiaryColor)
        _containerRocket = containerRocket
    }

    override fun addPrimaryActionView(context: Context, rocketLayout: CoordinatorLayout) {
        // Runs before the checks, so even a refused open stops a pending pulse.
        endAnimation()
        if (_containerRocket == null) {
            Timber.w(IllegalAccessException("Nothing happened ? It seems like you forgot to call RocketViewImpl#initWithButton on Activity#onCreate() "))
            return
        }
        if (!_containerRocket!!.frameContainer.isAttachedToWindow) {
            Timber.w(IllegalStateException("Cannot start this animator on a detached view!"))
            return
        }
        if (primaryActionViewOpened == true) {
            Timber.w(IllegalAccessException("The hub is already opened"))
            return
        }

        // The layout stays invisible for the whole reveal and is shown only in onAnimationEnd.
        rocketLayout.invisible()
        _containerRocket?.let { container ->
            setShadowColor(container.primaryBottomBarButton, null)
            container.primaryBottomBarIcon.apply {
                imageTintList = context.getThemeColorStateList(R.attr.networkTertiaryColor)
                RocketActionAnimator.launchSpaceShip(this)
            }
            // The overlay exists only for the reveal; onAnimationEnd removes it once the real
            // layout is visible.
            val primaryActionView = getPrimaryActionView(context)
            _containerRocket!!.frameContainer.addView(primaryActionView)
            RocketActionAnimator.getCircularRevealAnimatorSet(
                primaryActionView,
                container.frameContainer,
                true
            ).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        //Do nothing
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        container.frameContainer.removeView(primaryActionView)
                        rocketLayout.visible()
                        // Set only when the animation ends; a cancelled reveal leaves the flag
                        // unchanged.
                        primaryActionViewOpened = true
                    }

                    override fun onAnimationCancel(animator: Animator) {
                        //Do Nothing
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                        //Do nothing
                    }
                })
                start()
            }
        }
    }

    override fun removePrimaryActionView(context: Context, withAnimation: Boolean) {
        val rocketButton = _containerRocket
        if (rocketButton == null) {
            Timber.w(IllegalAccessException("Nothing happened ? It seems like you forgot to call RocketViewImpl#initWithButton on Activity#onCreate() "))
            return
        }
        if (primaryActionViewOpened != true) {
            Timber.w(IllegalAccessException("You cannot close the hub since it's not opened"))
            return
        }
        // Stops a second close while one is running; the flag is cleared only when the close
        // completes.
        if (isRemovingPrimaryAction) {
            Timber.d(IllegalAccessException("The hub is already closing"))
            return
        }
        isRemovingPrimaryAction = true

        setShadowColor(rocketButton.primaryBottomBarButton, R.attr.networkTertiaryColor)

        rocketButton.primaryBottomBarIcon.apply {
            imageTintList = context.getCompatColorList(R.color.primaryBottomBarIconTint)
            RocketActionAnimator.resetSpaceShipPosition(this)
        }

        // The same white overlay as when opening, shrunk by the reverse reveal and then removed.
        val newLeadView = getPrimaryActionView(context)
        rocketButton.frameContainer.addView(newLeadView)

        if (withAnimation) {
            RocketActionAnimator.getCircularRevealAnimatorSet(
                newLeadView,
                rocketButton.frameContainer,
                false
            ).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        //Do nothing
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        rocketButton.frameContainer.removeView(newLeadView)
                        primaryActionViewOpened = false
                        isRemovingPrimaryAction = false
                    }

                    override fun onAnimationCancel(p0: Animator) {
                        //Do Nothing
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                        //Do nothing
                    }
                })
                start()
            }
        } else {
            // Without animation the overlay is added and removed in one pass, and both flags reset
            // right away.
            rocketButton.frameContainer.removeView(newLeadView)
            primaryActionViewOpened = false
            isRemovingPrimaryAction = false
        }
    }

    /**
     * Builds a match-parent white frame that is focusable and clickable, so touches stop at it,
     * raised by a dimension resource elevation.
     */
    private fun getPrimaryActionView(
        context: Context
    ): CircularRevealFrameLayout {
        return CircularRevealFrameLayout(context).apply {
            val param = CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT
            )
            id = R.id.circularRevealPrimaryActionsFrameLayout
            layoutParams = param
            isFocusable = true
            isClickable = true
            setBackgroundColor(context.getCompatColor(R.color.white))
            ViewCompat.setElevation(
                this,
                context.dp2pxFromRes(R.dimen.primary_action_view_elevation).toFloat()
            )
        }
    }

    /**
     * Returns at once while the previous run still has repetitions pending.
     */
    override fun startAnimation(scope: LifecycleCoroutineScope, views: List<View>) {
        if (isAnimating) return

        // launchWhenResumed suspends the block whenever the lifecycle falls below resumed.
        job = scope.launchWhenResumed {
            // wait for 1,5s before starting the animation
            delay(1500)
            repeat(MAX_REPEAT) { repeat ->
                // be sure to complete the animation before starting the animation on the next repetition
                isAnimating = repeat < MAX_REPEAT - 1
                // Waits for the value pulseAnimate returns plus 200 ms before the next repetition.
                delay(RocketActionAnimator.pulseAnimate(views = views) + 200)
            }
        }
    }

    override fun endAnimation() {
        job?.cancel()
        job = null
        // Cleared so the next startAnimation can launch a new job.
        isAnimating = false
    }

    override fun isAnimationOngoing(): Boolean = isAnimating

    /**
     * Outline shadow colours exist only from API 28, so older versions keep their shadow
     * unchanged; a null attribute means transparent.
     */
    private fun setShadowColor(view: View, @AttrRes colorAttr: Int?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val color = colorAttr?.let {
                view.context.getThemeColor(it)
            } ?: Color.TRANSPARENT

            view.outlineAmbientShadowColor = color
            view.outlineSpotShadowColor = color
        }
    }

    companion object {
        const val MAX_REPEAT = 3
    }

}
