/*
 * Displays the delegate's markers inside a coroutine, logging before and after.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.log.Timber
import java.util.ConcurrentModificationException
import kotlinx.coroutines.CoroutineScope

internal class AroundMeMapClusterDelegateFilterMapMarkersLocalClosure2x2(
    private val delegate: AroundMeMapClusterDelegate
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("Starting displaying map items...")
        // A ConcurrentModificationException is caught so the coroutine does not fail and the
        // closing log still runs. Any other exception propagates and skips that log.
        try {
            delegate.displayMarkers()
        } catch (exception: ConcurrentModificationException) {
            // Markers changed while being displayed; ignored
        }
        Timber.d("Done displaying map items")
    }
}
