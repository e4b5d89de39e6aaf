/*
 * Closed set of proximity results: a place with an integer distance, a zone or a point, so a
 * `when` over all three needs no else branch.
 */
package com.calberio.repository.proximity.data.model

import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.point.Point
import com.calberio.model.core.data.zone.AroundMeZone

sealed class Proximity {
    data class ProximityPlace(val distance: Int, val place: Place) : Proximity()
    data class ProximityZone(val zone: AroundMeZone) : Proximity()
    data class ProximityPoint(val point: Point) : Proximity()
}
