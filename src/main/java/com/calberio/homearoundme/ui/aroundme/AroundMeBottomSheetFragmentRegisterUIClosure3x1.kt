/*
 * Animator listener that, when an animation ends, calls invisible(true, 150L) on the bar only if
 * the progress count captured at construction is exactly 100; the other callbacks do nothing.
 */
package com.calberio.homearoundme.ui.aroundme

import android.animation.Animator
import android.widget.ProgressBar
import com.`is`.android.sharedextensions.invisible

class AroundMeBottomSheetFragmentRegisterUIClosure3x1(
    private val progressCount: Int,
    private val bar: ProgressBar
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        if (progressCount == 100) {
            bar.invisible(true, 150L)
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
