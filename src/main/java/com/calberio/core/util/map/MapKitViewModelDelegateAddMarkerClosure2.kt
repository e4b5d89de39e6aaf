package com.calberio.core.util.map

import com.calberio.maps.MapKit
import com.calberio.maps.model.Marker
import com.calberio.maps.model.MarkerOptions

/**
 * Adds the given marker options to the map and returns the created marker.
 */
class MapKitViewModelDelegateAddMarkerClosure2(
    private val markerOption: MarkerOptions
) : suspend (MapKit) -> Marker {
    /**
     * Suspends until the map kit returns the created marker.
     */
    override suspend fun invoke(kit: MapKit): Marker {
        return kit.addMarker(
            markerOption
        )
    }
}
