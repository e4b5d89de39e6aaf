/*
 * Binds map bounds and a proximity context so the delegate's map-item query can run later as a
 * no-argument suspend call returning a Result.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.maps.model.LatLngBounds
import com.calberio.repository.proximity.data.model.ProximityContext

internal class AroundMeMapClusterDelegateGetDataFromBoundsClosure1x1(
    private val delegate: AroundMeMapClusterDelegate,
    private val bounds: LatLngBounds,
    private val context: ProximityContext
) : suspend () -> Result<List<MapItem>> {

    /**
     * Both values are fixed at construction, so every invocation queries the same bounds and
     * context.
     */
    override suspend fun invoke(): Result<List<MapItem>> =
        delegate.getMapItems(bounds, context)
}
