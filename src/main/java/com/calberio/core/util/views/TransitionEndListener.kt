/*
 * Runs a no-argument callback each time an observed transition ends; start, pause and resume do
 * nothing.
 */
package com.calberio.core.util.views

import androidx.transition.Transition

class TransitionEndListener(
    private val onTransitionEnded: () -> Unit
) : Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition) {
        onTransitionEnded()
    }

    /**
     * A cancelled transition does not run the callback.
     */
    override fun onTransitionCancel(transition: Transition) {}

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}

    override fun onTransitionStart(transition: Transition) {}
}
