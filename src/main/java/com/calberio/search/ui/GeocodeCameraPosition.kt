/*
 * Forwards curPosition to the view model's runGeocoder from a suspending context.
 */
package com.calberio.search.ui

import com.calberio.maps.model.LatLng

internal suspend fun geocodeCameraPosition(model: SearchMapViewModel, curPosition: LatLng) {
    model.runGeocoder(curPosition)
}
