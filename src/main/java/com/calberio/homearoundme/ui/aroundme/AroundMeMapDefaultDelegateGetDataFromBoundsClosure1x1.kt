/*
 * Fetches proximity map items for a region as a suspend function, so it can serve as the
 * data-loading step when items are requested for some map bounds.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.map.ProximityMapItems
import com.calberio.maps.model.LatLngBounds
import com.calberio.repository.proximity.data.model.ProximityContext

/**
 * Fetch proximity items for the given region.
 */
internal class AroundMeMapDefaultDelegateGetDataFromBoundsClosure1x1(
    private val delegate: AroundMeMapDefaultDelegate,
    private val bounds: LatLngBounds,
    private val context: ProximityContext
) : suspend () -> Result<ProximityMapItems> {

    /**
     * Only the center of the bounds is sent, so the region's size has no effect on the request.
     */
    override suspend fun invoke(): Result<ProximityMapItems> =
        delegate.getMapItems(bounds.center, context)
}
