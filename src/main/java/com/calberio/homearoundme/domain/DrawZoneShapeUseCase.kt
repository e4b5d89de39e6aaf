package com.calberio.homearoundme.domain

import android.content.Context
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.ZoneShape
import com.calberio.log.Timber
import com.calberio.maps.MapKit
import com.calberio.maps.model.Circle
import com.calberio.maps.model.CircleOptions
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.maps.model.Polygon
import com.calberio.maps.model.PolygonOptions
import com.calberio.maps.model.Polyline
import com.`is`.android.tools.PolylineTools

/**
 * Draws zone shapes and optionally records the drawn objects and their extent so callers can later
 * remove them or fit the camera.
 */
class DrawZoneShapeUseCase(private val applicationContext: Context) {

    /**
     * Draws a zone shape on a map given a [bounds] that may be edited
     * @param [map] where we want to draw the shape onto
     * @param [shape] with the shape to draw
     * @param [bounds] register of maximum/minimum coordinates. If set, this function will
     * edit it with the shape maximum/minimum coordinates
     * @param [circleCollection] edit to add the drawn circle into it
     * @param [lineCollection] edit to add the drawn line into it
     * @param [polyCollection] edit to add the drawn polygon into it
     */
    operator fun invoke(map: MapKit, shape: ZoneShape, bounds: LatLngBounds.Builder? = null, circleCollection: MutableList<Circle>? = null, lineCollection: MutableList<Polyline>? = null, polyCollection: MutableList<Polygon>? = null) {
        // Each branch draws first, then widens bounds, so bounds covers only shapes that were
        // drawn.
        when(shape) {
            is ZoneShape.Polygon -> {
                drawPolygon(map, polyCollection, shape)
                shape.points.forEach { latLng -> bounds?.include(latLng)
                }
            }
            is ZoneShape.Line -> {
                drawLine(map, lineCollection, shape.points, shape.strokeColor)
                shape.points.forEach { latLng -> bounds?.include(latLng) }
            }
            is ZoneShape.Circle -> {
                drawCircle(map, circleCollection, shape.center, shape.radius, shape.strokeColor, shape.fillColor)
                // A circle has no point list, so its horizontal extent is taken as the two points
                // one radius east and west of the center, widened by 5% so the edge is not
                // clipped. For example, a 1000 m radius uses points 1050 m either side. No north
                // or south points are added.
                listOf(shape.center.offsetLongitude(-shape.radius, 1.05), shape.center.offsetLongitude(shape.radius, 1.05)).forEach { latLng ->
                    bounds?.include(latLng)
                }
            }
        }
    }
    /**
     * Circles are not clickable, unlike polygons.
     */
    private fun drawCircle(map: MapKit, circleCollection: MutableList<Circle>?, center: LatLng, radius: Double, strokeColor: Int, fillColor: Int) {
        val mapCircle = map.addCircle(
            CircleOptions()
                .center(center)
                .strokeColor(strokeColor)
                .fillColor(fillColor)
                .radius(radius)
                .clickable(false)
        )
        circleCollection?.add(mapCircle)
    }

    /**
     * The polygon is clickable only when a click listener exists, and the listener is stored as
     * the tag, so a click handler can read it back from the map polygon.
     */
    private fun drawPolygon(map: MapKit, multipolyCollection: MutableList<Polygon>?, polygon: ZoneShape.Polygon) {
        Timber.d("Drawing a polygon on the map")
        val multipoly = map.addPolygon(
            PolygonOptions()
                .clickable(polygon.clickListener != null)
                .addAll(polygon.points)
                .strokeColor(polygon.strokeColor)
                .strokeWidth(5f) // TODO: We don't request a stroke width from anywhere
                .fillColor(polygon.fillColor)
        )
        multipoly.tag = polygon.clickListener
        multipolyCollection?.add(multipoly)
    }

    /**
     * PolylineTools may return null. In that case nothing is added to the list, so the list can
     * hold fewer lines than were requested.
     */
    fun drawLine(map: MapKit, polylines: MutableList<Polyline>?, points: List<LatLng>, strokeColor: Int) {
        Timber.d("Drawing a polyline on the map")
        val decoratedLine = PolylineTools.drawPolyline(map, applicationContext, points, strokeColor)

        if (decoratedLine != null) {
            polylines?.add(decoratedLine)
        }
    }
}
