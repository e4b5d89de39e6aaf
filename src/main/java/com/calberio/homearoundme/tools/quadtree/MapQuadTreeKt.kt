/*
 * Converts map bounds to a quadtree box with latitude as x and longitude as y; equal or inverted
 * corners fail BoundingBox's checks.
 */
@file:JvmName("MapQuadTreeKt")

package com.calberio.homearoundme.tools.quadtree

import com.calberio.homearoundme.tools.quadtree.math.BoundingBox
import com.calberio.homearoundme.tools.quadtree.math.Point
import com.calberio.maps.model.LatLngBounds

fun LatLngBounds.toBoundingBox(): BoundingBox {
    return BoundingBox(
        Point(x = southwest.latitude, y = southwest.longitude),
        Point(x = northeast.latitude, y = northeast.longitude)
    )
}
