/*
 * Takes a fetched list of map items and filters it locally against the delegate's network bounds.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.homearoundme.data.model.aroundme.map.MapItem

internal class AroundMeMapClusterDelegateReloadAroundMeAndQuadTreeClosure1x2(
    private val delegate: AroundMeMapClusterDelegate
) : suspend (List<MapItem>) -> Unit {

    override suspend fun invoke(mapItems: List<MapItem>) {
        // The bounds are read when invoked, not when constructed, so they reflect the delegate's
        // current value.
        val networkBounds = delegate.networkBounds
        delegate.filterMapMarkersLocal(mapItems, networkBounds, true)
    }
}
