package com.ncapdevi.fragnav

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits [durationMilli], then runs [action] on [view] if the fragment still has a view.
 */
class NavigationFragmentViewLifecyclePostDelayedClosure(
    private val durationMilli: Long,
    private val fragment: NavigationFragment,
    private val action: (View) -> Unit,
    private val view: View
) : suspend (CoroutineScope) -> Unit {
    /**
     * The delay suspends, so by the time it ends the fragment's view may have been destroyed; the
     * check skips the action in that case.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(durationMilli)
        // The action receives the captured view, not the fragment's current one.
        if (fragment.view != null) action(view)
    }
}
