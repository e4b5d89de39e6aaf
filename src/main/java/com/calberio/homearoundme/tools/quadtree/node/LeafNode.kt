/*
 * Holds up to capacity points in a flat list inside its box and answers area queries by filtering
 * that list. When it is full, it splits its box into four equal quarter leaves with one fewer
 * level and moves its points into a new BranchNode. It then inserts the new point there and
 * returns that branch, so the caller can replace this leaf.
 */
package com.calberio.homearoundme.tools.quadtree.node

import com.calberio.homearoundme.tools.quadtree.math.BoundingBox
import com.calberio.homearoundme.tools.quadtree.math.Point
import com.calberio.homearoundme.tools.quadtree.math.QuadPoint
import com.calberio.log.Timber

class LeafNode(
    capacity: Int,
    levels: Int,
    boundingBox: BoundingBox
) : Node(capacity, levels, boundingBox) {

    private val points = mutableListOf<QuadPoint>()

    override val size: Int
        get() = points.size

    override fun insert(point: QuadPoint): Node {
        require(boundingBox.contains(point)) { "$point is outside of $this" }
        return when {
            points.size < capacity -> {
                points.add(point)
                this
            }
            // A leaf still splits at levels 0; its children get -1 and throw here once full, so
            // the default of 10 allows eleven rounds of splitting below the root.
            levels < 0       -> error("$this is at capacity and has no remaining levels to split into")
            else                 -> split().insert(point)
        }
    }

    override fun intersect(other: BoundingBox): List<QuadPoint> = when {
        // A leaf whose box misses the query returns nothing without scanning; any exception while
        // filtering is logged and gives an empty list.
        boundingBox.intersects(other) -> try {
            points.filter(other::contains)
        } catch (t: Exception) {
            Timber.d(t)
            emptyList()
        }
        else -> emptyList()
    }

    override fun remove(box: BoundingBox) {
        intersect(box).forEach(points::remove)
    }

    fun split(): BranchNode {

        val (min, max) = boundingBox
        val (minX, minY) = min
        val (maxX, maxY) = max
        val nextLevels = levels - 1
        // For example, box (0,0)-(10,4) gives centre (5,2) and a ne quarter of (5,2)-(10,4).
        val centrePoint = Point(minX + (maxX - minX) / 2, minY + (maxY - minY) / 2)

        val nePartBoundingBox = BoundingBox(centrePoint, Point(maxX, maxY))
        val neLeaf = LeafNode(capacity, nextLevels, nePartBoundingBox)

        val nwPartBoundingBox = BoundingBox(Point(minX, centrePoint.y), Point(centrePoint.x, maxY))
        val nwLeaf = LeafNode(capacity, nextLevels, nwPartBoundingBox)

        val swPartBoundingBox = BoundingBox(Point(minX, minY), centrePoint)
        val swLeaf = LeafNode(capacity, nextLevels, swPartBoundingBox)

        val sePartBoundingBox = BoundingBox(Point(centrePoint.x, minY), Point(maxX, centrePoint.y))
        val seLeaf = LeafNode(capacity, nextLevels, sePartBoundingBox)

        val branchNode = BranchNode(capacity, levels, boundingBox, neLeaf, nwLeaf, swLeaf, seLeaf)
        points.forEach { point ->
            branchNode.insert(point)
        }
        return branchNode
    }

    override fun toString(): String =
        "LeafNode(capacity=$capacity, levels=$levels, boundingBox=$boundingBox, points=$points)"
}
