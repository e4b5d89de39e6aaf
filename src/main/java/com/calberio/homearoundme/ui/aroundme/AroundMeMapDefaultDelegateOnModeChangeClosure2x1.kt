/*
 * Reloads proximity items for the area visible on the map, in home context, as a suspend function
 * that runs once a map kit is available.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.maps.MapKit
import com.calberio.repository.proximity.data.model.ProximityContext
import kotlinx.coroutines.CoroutineScope

/**
 * Refresh Proximity items for HOME mode.
 */
internal class AroundMeMapDefaultDelegateOnModeChangeClosure2x1(
    private val delegate: AroundMeMapDefaultDelegate,
    private val scope: CoroutineScope
) : suspend (MapKit) -> Unit {

    /**
     * @param kit Map to display the items on.
     */
    override suspend fun invoke(kit: MapKit) {
        // The visible region is read when this runs, so the request covers whatever the map shows
        // at the moment the kit is delivered.
        delegate.getDataFromBounds(
            scope = scope,
            bounds = kit.projection.visibleRegion.getLatLngBounds(),
            context = ProximityContext.HOME
        )
    }
}
