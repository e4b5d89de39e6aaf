/*
 * Inner quadtree node that routes each point to one of four child nodes. A child's insert may
 * return a different node, and the result is stored back in place of the child. This lets a full
 * leaf turn into a branch without the parent knowing. Size and queries are computed by walking the
 * children each time.
 */
package com.calberio.homearoundme.tools.quadtree.node

import com.calberio.homearoundme.tools.quadtree.math.BoundingBox
import com.calberio.homearoundme.tools.quadtree.math.QuadPoint

/**
 * Inner node of the quadtree: four quadrants, each a leaf or another branch.
 */
class BranchNode(
    capacity: Int,
    levels: Int,
    boundingBox: BoundingBox,
    private var ne: Node,
    private var nw: Node,
    private var sw: Node,
    private var se: Node
) : Node(capacity, levels, boundingBox) {

    /**
     * Rebuilt on every read from the current vars, so a child replaced by insert is seen at once.
     */
    private val children: List<Node> get() = listOf(ne, nw, sw, se)

    /**
     * Recounted through the whole subtree on each access; nothing is cached.
     */
    override val size: Int
        get() = children.sumOf { it.size }

    /**
     * A point on a split line goes to the first quadrant that holds it (ne, nw, sw, se); a child
     * that splits is replaced by the branch it returns.
     */
    override fun insert(point: QuadPoint): Node {
        // A point outside this node's box throws IllegalArgumentException before any quadrant is
        // tried.
        require(boundingBox.contains(point)) { "$point is outside of $this" }
        when (point) {
            in ne -> ne = ne.insert(point)
            in nw -> nw = nw.insert(point)
            in sw -> sw = sw.insert(point)
            else -> se = se.insert(point)
        }
        // A branch keeps itself, so the parent's slot always stays this node after an insert
        // through it.
        return this
    }

    /**
     * Only this node's box is tested here; each child prunes its own subtree in the same way.
     */
    override fun intersect(other: BoundingBox): List<QuadPoint> =
        if (boundingBox.intersects(other)) children.flatMap { it.intersect(other) } else emptyList()

    override fun remove(box: BoundingBox) {
        // There is no box test at this level, so every child is visited and decides for itself.
        children.forEach { it.remove(box) }
    }

    override fun toString(): String =
        "BranchNode(capacity=$capacity, levels=$levels, boundingBox=$boundingBox, size=$size)"
}
