/*
 * What the quadtree stores: two coordinates plus an id.
 */
package com.calberio.homearoundme.tools.quadtree.math

interface QuadPoint {
    val id : String
    val x: Double
    val y: Double
}
