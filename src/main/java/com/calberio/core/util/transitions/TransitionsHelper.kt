/*
 * Builds a Transition.TransitionListener from up to five lambdas, one per callback; each defaults
 * to doing nothing, so callers pass only the events they need.
 */
package com.calberio.core.util.transitions

import androidx.transition.Transition

/**
 * Each override forwards the same transition to its matching lambda, for example onTransitionEnd
 * to onEnd.
 */
fun transitionListener(
    onStart: (Transition) -> Unit = {},
    onResume: (Transition) -> Unit = {},
    onPause: (Transition) -> Unit = {},
    onEnd: (Transition) -> Unit = {},
    onCancel: (Transition) -> Unit = {}
): Transition.TransitionListener = object : Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition) = onEnd(transition)
    override fun onTransitionResume(transition: Transition) = onResume(transition)
    override fun onTransitionPause(transition: Transition) = onPause(transition)
    override fun onTransitionCancel(transition: Transition) = onCancel(transition)
    override fun onTransitionStart(transition: Transition) = onStart(transition)
}
