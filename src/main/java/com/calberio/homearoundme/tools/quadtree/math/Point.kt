/*
 * Plain coordinate pair implementing QuadPoint, with an optional id.
 */
package com.calberio.homearoundme.tools.quadtree.math

data class Point(override val x: Double, override val y: Double, override val id : String = "") : QuadPoint
