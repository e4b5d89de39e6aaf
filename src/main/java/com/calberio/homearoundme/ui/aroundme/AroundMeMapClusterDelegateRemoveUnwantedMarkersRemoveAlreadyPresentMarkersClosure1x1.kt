/*
 * Asks the delegate to remove each marker whose key appears in the given map.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.maps.model.Marker
import kotlinx.coroutines.CoroutineScope

internal class AroundMeMapClusterDelegateRemoveUnwantedMarkersRemoveAlreadyPresentMarkersClosure1x1(
    private val markersToRemove: Map<String, Marker?>,
    private val delegate: AroundMeMapClusterDelegate
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the keys are used, so a null Marker value still leads to removal by key, and an
        // empty map removes nothing.
        markersToRemove.forEach { (key, _) ->
            delegate.removeMarker(key)
        }
    }
}
