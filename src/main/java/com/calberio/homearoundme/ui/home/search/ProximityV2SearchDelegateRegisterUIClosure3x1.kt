/*
 * Waits 100 ms, then marks the compass as hidden and fades it to zero alpha; with no binding, only
 * the flag changes.
 */
package com.calberio.homearoundme.ui.home.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Hides the map compass after a short delay.
 */
internal class ProximityV2SearchDelegateRegisterUIClosure3x1 internal constructor(
    private val searchDelegate: ProximityV2SearchDelegate
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancellation during the delay skips both steps.
        delay(100)
        searchDelegate.actionMapCompassShowed = false
        searchDelegate.binding?.actionMapCompass?.animate()?.alpha(0f)?.start()
    }
}
