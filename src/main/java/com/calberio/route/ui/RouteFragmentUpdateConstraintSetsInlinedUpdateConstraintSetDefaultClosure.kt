/*
 * Adapts a plain callback to a transition listener that runs it only when a transition ends.
 */
package com.calberio.route.ui

import androidx.transition.Transition

class RouteFragmentUpdateConstraintSetsInlinedUpdateConstraintSetDefaultClosure(
    private val onTransitionEnded: () -> Unit,
) : Transition.TransitionListener {
    override fun onTransitionEnd(p0: Transition) {
        onTransitionEnded.invoke()
    }

    /**
     * Resume, pause, cancel and start are ignored, so a cancel alone never runs the callback.
     */
    override fun onTransitionResume(p0: Transition) {}
    override fun onTransitionPause(p0: Transition) {}
    override fun onTransitionCancel(p0: Transition) {}
    override fun onTransitionStart(p0: Transition) {}
}
