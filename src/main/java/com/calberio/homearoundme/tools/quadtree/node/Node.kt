/*
 * Common base for leaf and branch nodes, each with a box, a capacity and remaining split levels;
 * insert returns the node that should replace the receiver.
 */
package com.calberio.homearoundme.tools.quadtree.node

import com.calberio.homearoundme.tools.quadtree.math.BoundingBox
import com.calberio.homearoundme.tools.quadtree.math.QuadPoint

abstract class Node(
    val capacity: Int,
    val levels: Int,
    val boundingBox: BoundingBox
) {
    abstract fun insert(point: QuadPoint): Node
    operator fun contains(point: QuadPoint) = boundingBox.contains(point)
    abstract fun intersect(other: BoundingBox): List<QuadPoint>
    abstract val size: Int
    abstract fun remove(box: BoundingBox)
}
