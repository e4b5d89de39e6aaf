/*
 * Waits the given number of milliseconds inside a coroutine, then clears the pressed state of the
 * passed view as a button.
 */
package com.calberio.route.ui

import android.view.View
import com.google.android.material.button.MaterialButton
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RouteFragmentRegisterUIClosure15x1(
    private val durationMilli: Long,
    private val fragment: NavigationFragment,
    private val view: View,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(durationMilli)
        // Skips the reset if the fragment's view is gone once the delay ends; the passed view must
        // be a MaterialButton or the cast throws.
        if (fragment.view != null)
            (view as MaterialButton).run {
                isPressed = false
            }
    }

}
