/*
 * Immutable holder for origin and destination places and a parking place identifier.
 */
package com.`is`.android.views.roadmapv2

import com.calberio.model.core.data.place.Poi

class NewRouteParameter(
    val from: Poi,
    val to: Poi,
    val parkingPoiId: String
)
