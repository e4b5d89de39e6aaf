/*
 * Wraps a quadtree of points and forwards inserts, area queries and removals to its root. The root
 * starts as one leaf covering the given box; an insert may return a different node, so the root is
 * replaced with whatever insert hands back.
 */
package com.calberio.homearoundme.tools.quadtree

import com.calberio.homearoundme.tools.quadtree.math.BoundingBox
import com.calberio.homearoundme.tools.quadtree.math.QuadPoint
import com.calberio.homearoundme.tools.quadtree.node.LeafNode
import com.calberio.homearoundme.tools.quadtree.node.Node

class MapQuadTree(
    boundingBox: BoundingBox,
    capacity: Int = 200,
    levels: Int = 10
) {

    private var root: Node = LeafNode(
        capacity = capacity,
        levels = levels,
        boundingBox = boundingBox
    )

    val rootNode: Node
        get() = root

    val size: Int
        get() = root.size

    fun insert(point: QuadPoint) {
        root = root.insert(point)
    }

    /**
     * Any exception from insert is dropped, including a point outside the root box, and that point
     * is not stored.
     */
    fun insertOrIgnore(point: QuadPoint) {
        try {
            root = root.insert(point)
        } catch (t: Exception) {
            // java.lang.IllegalStateException if reach max level for point id
        }
    }

    fun intersect(other: BoundingBox): List<QuadPoint> {
        return root.intersect(other)
    }

    fun remove(box: BoundingBox) {
        root.remove(box)
    }

    override fun toString(): String = "QuadTree(root=$root)"

}
