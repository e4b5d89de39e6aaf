/*
 * Converts between screen pixel points and geographic coordinates, and exposes the region
 * currently on screen.
 */
package com.calberio.maps

import android.graphics.Point
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.VisibleRegion

interface Projection {

    fun fromScreenLocation(point: Point): LatLng

    fun toScreenLocation(latLng: LatLng): Point

    val visibleRegion: VisibleRegion
}
