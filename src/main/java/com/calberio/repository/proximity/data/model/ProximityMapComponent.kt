/*
 * Bundles points with shapes; points can be reassigned, shapes cannot.
 */
package com.calberio.repository.proximity.data.model

import com.calberio.model.core.data.point.Point

data class ProximityMapComponent (
    var points : List<Point> = emptyList(),
    val shapes : List<Shape> = emptyList()
)
