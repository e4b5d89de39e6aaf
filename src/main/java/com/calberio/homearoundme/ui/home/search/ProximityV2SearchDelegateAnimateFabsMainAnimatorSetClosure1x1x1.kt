/*
 * Keeps the three map action buttons in step with a show or hide animation: visible when a show
 * starts, gone when a hide ends, and isFabsAnimationPlaying is true only between start and end.
 */
package com.calberio.homearoundme.ui.home.search

import android.animation.Animator
import android.view.View
import com.calberio.homearoundme.databinding.ProximityV2SearchBarBinding

class ProximityV2SearchDelegateAnimateFabsMainAnimatorSetClosure1x1x1 internal constructor(
    private val show: Boolean,
    private val binding: ProximityV2SearchBarBinding,
    private val searchDelegate: ProximityV2SearchDelegate
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // Made visible first so the buttons can be seen while the animation runs.
        if (show) {
            binding.actionCenterPosition.visibility = View.VISIBLE
            binding.actionMapOptions.visibility = View.VISIBLE
            binding.actionMapCompass.visibility = View.VISIBLE
        }
        searchDelegate.isFabsAnimationPlaying = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!show) {
            binding.actionCenterPosition.visibility = View.GONE
            binding.actionMapOptions.visibility = View.GONE
            binding.actionMapCompass.visibility = View.GONE
        }
        searchDelegate.isFabsAnimationPlaying = false
    }

    /**
     * Animator.cancel also calls onAnimationEnd, which hides the buttons and clears the flag.
     */
    override fun onAnimationCancel(animation: Animator) {
        // NO OP
    }

    override fun onAnimationRepeat(animation: Animator) {
        // NO OP
    }
}
