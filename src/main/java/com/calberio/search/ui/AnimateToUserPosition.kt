/*
 * Delegates to the view model's map animation, passing pos and 17f.
 */
package com.calberio.search.ui

import com.calberio.maps.model.LatLng

internal suspend fun animateToUserPosition(model: SearchMapViewModel, pos: LatLng) {
    model.animateMapTo(pos, 17f)
}
