/*
 * Models the shapes drawn for a zone: a circle given by a center and radius, or a polygon or line
 * given by a list of points, each with Int colours.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity.zone

import com.calberio.homearoundme.ui.home.PolygonClickListener
import com.calberio.maps.model.LatLng

sealed class ZoneShape {
    data class Circle(
        val center: LatLng,
        val radius: Double,
        val strokeColor: Int,
        val fillColor: Int
    ) : ZoneShape()

    /**
     * The mutable click listener is a constructor property, so it takes part in equals and
     * hashCode.
     */
    data class Polygon(
        val points: List<LatLng>,
        val strokeColor: Int,
        val fillColor: Int,
        var clickListener: PolygonClickListener? = null
    ) : ZoneShape()

    data class Line(
        val points: List<LatLng>,
        val strokeColor: Int,
    ) : ZoneShape()
}
