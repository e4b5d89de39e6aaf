/*
 * Moves the map to position through the view model, using kit and 16f, without suspending.
 */
package com.calberio.search.ui

import com.calberio.maps.MapKit
import com.calberio.maps.model.LatLng

internal fun moveToPosition(model: SearchMapViewModel, position: LatLng, kit: MapKit) {
    model.moveMapTo(kit, position, 16f)
}
