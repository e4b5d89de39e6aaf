/*
 * Combines style, layer and location into one triple without checking or unwrapping them.
 */
package com.calberio.homearoundme.ui.home.search

import com.calberio.core.utilities.option.Option
import com.calberio.location.model.Location
import com.calberio.model.feature.homearoundme.v2.MapLayer
import com.calberio.model.feature.homearoundme.v2.MapStyle

internal class ProximityV2MapDelegateMapWalkCircleClosure : suspend (Option<MapStyle>, Option<MapLayer>, Location?) -> Triple<Option<MapStyle>, Option<MapLayer>, Location?> {
    /**
     * Values pass through unchanged. A None option or a null location is kept, and a later step
     * checks them.
     */
    override suspend operator fun invoke(mapStyle: Option<MapStyle>, layer: Option<MapLayer>, location: Location?): Triple<Option<MapStyle>, Option<MapLayer>, Location?> {
        return Triple(mapStyle, layer, location)
    }
}
