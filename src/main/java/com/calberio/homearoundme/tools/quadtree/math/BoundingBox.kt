/*
 * Axis-aligned rectangle; construction throws unless the corners are strictly ordered on both
 * axes. Containment counts edges as inside, but boxes that only touch do not intersect.
 */
package com.calberio.homearoundme.tools.quadtree.math

data class BoundingBox(val bottomLeft: Point, val topRight: Point) {
    init {
        require(bottomLeft.x < topRight.x)
        require(bottomLeft.y < topRight.y)
    }

    fun contains(item: QuadPoint): Boolean =
        item.x >= bottomLeft.x && item.x <= topRight.x && item.y >= bottomLeft.y && item.y <= topRight.y

    fun intersects(other: BoundingBox): Boolean =
        other.bottomLeft.x < topRight.x && other.topRight.x > bottomLeft.x && other.bottomLeft.y < topRight.y && other.topRight.y > bottomLeft.y
}
