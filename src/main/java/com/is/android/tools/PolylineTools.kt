/*
 * Builds map polyline and marker styles for trip and line displays, and adds them to either a
 * GoogleMap or a MapKit map. Each draw method reads its width from dimension resources. It takes
 * its color from a constant, a color resource, the line manager or a parsed hex string, sets an
 * optional dash pattern and adds one polyline per point list. Methods with a list result return
 * the added polylines in input order; the others add and return nothing. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.`is`.android.tools

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.Pair
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.Dash as GoogleDash
import com.google.android.gms.maps.model.Gap as GoogleGap
import com.google.android.gms.maps.model.PatternItem as GooglePatternItem
import com.google.android.gms.maps.model.Polyline as GooglePolyline
import com.google.android.gms.maps.model.PolylineOptions as GooglePolylineOptions
import com.calberio.instantbase.model.Destination
import com.calberio.instantbase.model.trip.results.pathinfo.cyclability.SectionInfo
import com.calberio.log.Timber
import com.calberio.maps.MapKit
import com.calberio.maps.google.ext.toGoogle
import com.calberio.maps.model.ButtCap
import com.calberio.maps.model.Dash
import com.calberio.maps.model.Gap
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.Marker
import com.calberio.maps.model.MarkerOptions
import com.calberio.maps.model.Polyline
import com.calberio.maps.model.PolylineOptions
import com.calberio.maps.model.RoundCap
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.components.view.ParcelableArrayListLatLng
import com.`is`.android.sharedextensions.getCompatColor

object PolylineTools {

    /**
     * Converts the shared LatLng list to Google types and sets a 40 dash, 20 gap pattern only when
     * dashed is true. With a null map the options are still built, but nothing is drawn and null
     * is returned.
     */
    fun drawPolyline(map: GoogleMap?, c: Context, routes: List<LatLng>, color: Int, dashed: Boolean = false): GooglePolyline? {
        val options = GooglePolylineOptions()
        options.color(color)
        options.addAll(routes.toGoogle())
        options.width(c.resources.getDimensionPixelSize(R.dimen.width_polyline_stepper).toFloat())
        if (dashed) {
            options.pattern(listOf(GoogleDash(40f), GoogleGap(20f)))
        }
        return map?.addPolyline(options)
    }

    /**
     * Same styling as the GoogleMap overload, for a MapKit map. The tag is set on the added
     * polyline only when the map is non-null, so a null map returns null and no tag is applied.
     */
    fun drawPolyline(map: MapKit?, c: Context, routes: List<LatLng>, color: Int, dashed: Boolean = false, tag: String? = null): Polyline? {
        val options = PolylineOptions()
        options.color(color)
        options.addAll(routes)
        options.width(c.resources.getDimensionPixelSize(R.dimen.width_polyline_stepper).toFloat())
        if (dashed) {
            options.pattern(listOf(Dash(40f), Gap(20f)))
        }
        return map?.addPolyline(options)?.also { it.tag = tag }
    }

    /**
     * Dessin des polyLines PT
     */
    fun drawPTPolyline(map: MapKit, pathsPointsTC: Map<String, ParcelableArrayListLatLng>, c: Context): List<Polyline> {
        // Draws one polyline per key, colored with the line manager's color for that key. Keys
        // whose value is null are skipped and add nothing to the result.
        val markers = arrayListOf<Polyline>()
        for (key in pathsPointsTC.keys) {

            // On récupère premièrement la liste de points
            pathsPointsTC[key]?.let { point ->

                // On initialise le typage des polylines
                val pathPTOptions = PolylineOptions()

                // On initie la couleur de la ligne
                pathPTOptions.color(Color.BLACK)
                pathPTOptions.color(Contents.get().lineManager.getLineColorForLine(key))

                // On initie l'épaisseur de la ligne
                pathPTOptions.width(c.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat())
                // On ajoute tous les points
                pathPTOptions.addAll(point)
                markers.add(map.addPolyline(pathPTOptions))
            }
        }

        return markers
    }

    /**
     * Each key carries its hex color after a "##" marker. Every point list under that key is drawn
     * as a separate solid polyline in that color, and nothing is returned.
     */
    fun drawPTPolylineV2(map: MapKit, pathsPointsTC: Map<String, List<ParcelableArrayListLatLng>>, c: Context) {
        for ((key, value) in pathsPointsTC) {
            // On récupère premièrement la liste de points
            if (value != null) {
                var color = Color.BLACK
                val colorPrefix = "#"
                // Takes the text after the first "##" and strips any further leading '#'. For
                // "12##FF0000" the index is 2, so substring(4) gives "FF0000". Without "##",
                // indexOf gives -1 and substring(1) only drops the first character, so "ABC"
                // becomes "BC".
                val keyFormatted = key.substring(key.indexOf(colorPrefix + colorPrefix) + 2).trimStart('#')
                // An empty remainder keeps the black default.
                if (!TextUtils.isEmpty(keyFormatted) && !keyFormatted.startsWith(colorPrefix)) {
                    try {
                        color = Color.parseColor(colorPrefix + keyFormatted)
                    } catch (e: IllegalArgumentException) {
                        Timber.w(e)
                    }
                }
                // The width is resolved once per key and reused for every segment under it.
                val width = c.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat()
                for (pathsPoint in value) {
                    val pathPTOptions = PolylineOptions()

                    // On initie la couleur de la ligne
                    pathPTOptions.color(color)

                    // On initie l'épaisseur de la ligne
                    pathPTOptions.width(width)

                    // On ajoute tous les points
                    pathPTOptions.addAll(pathsPoint)
                    map.addPolyline(pathPTOptions)
                }
            }
        }
    }

    /**
     * Returns a pair of options without adding them to any map. The first is a white line at the
     * white maplineview width; the second uses the destination's color at the maplineview width.
     * Both follow the same points.
     */
    fun drawPolyLineDestination(c: Context, destination: Destination): Pair<PolylineOptions, PolylineOptions> { // draw path according to color
        val blackPolyLineOption = PolylineOptions()
        blackPolyLineOption.color(Color.WHITE)
        blackPolyLineOption.width(c.resources.getDimensionPixelSize(R.dimen.width_polyline_white_maplineview).toFloat())
        // The decoded shape is preferred; the stop positions are used only when the shape is null.
        if (destination.shape != null) {
            val path = MapTools.decode(destination.shape)
            blackPolyLineOption.addAll(path)
        } else {
            val stopPositions = destination.stopPositions
            blackPolyLineOption.addAll(stopPositions)
        }
        val polyLineOption = PolylineOptions()
        // The color is stored without '#', so one is prefixed. An empty or unparseable value falls
        // back to black.
        if (!TextUtils.isEmpty(destination.color)) {
            try {
                polyLineOption.color((Color.parseColor("#" + destination.color)))
            } catch (e: IllegalArgumentException) {
                polyLineOption.color(Color.BLACK)
            }
        } else {
            polyLineOption.color(Color.BLACK)
        }
        polyLineOption.width(c.resources.getDimensionPixelSize(R.dimen.width_polyline_maplineview).toFloat())
        if (destination.shape != null) {
            // The shape is decoded a second time for the colored line, so it gets the same points
            // as the white one.
            val path = MapTools.decode(destination.shape)
            polyLineOption.addAll(path)
        } else {
            val stopPositions = destination.stopPositions
            polyLineOption.addAll(stopPositions)
        }
        return android.util.Pair(blackPolyLineOption, polyLineOption)
    }

    /**
     * A null list yields an empty list. Otherwise each marker is added in order, and the returned
     * markers follow the input order.
     */
    fun drawMarkerOptions(map: MapKit, pathFullPoints: List<MarkerOptions>?): List<Marker> =
        pathFullPoints?.map(map::addMarker).orEmpty()

    /**
     * Each point list becomes its own dark gray dashed polyline with a 40 dash and 20 gap.
     */
    fun drawWalkPolyline(map: MapKit, pathsPointsWalk: List<ParcelableArrayListLatLng>, c: Context): List<Polyline> {
        val polylines = arrayListOf<Polyline>()
        for (pathsPoint in pathsPointsWalk) {
            val walkingPathOptions = PolylineOptions()
            walkingPathOptions.color(Color.DKGRAY)
            walkingPathOptions.width(c.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat())
            walkingPathOptions.addAll(pathsPoint)
            walkingPathOptions.pattern(listOf(
                Dash(40f),
                Gap(20f)))
            polylines.add(map.addPolyline(walkingPathOptions))
        }

        return polylines
    }

    /**
     * GoogleMap version of the walk drawing; each point is converted to a Google LatLng before it
     * is added.
     */
    fun drawWalkPolyline(map: GoogleMap, pathsPointsWalk: List<ParcelableArrayListLatLng>, c: Context): List<GooglePolyline> {
        val polylines = arrayListOf<GooglePolyline>()
        for (pathsPoint in pathsPointsWalk) {
            val walkingPathOptions = GooglePolylineOptions()
            walkingPathOptions.color(Color.DKGRAY)
            walkingPathOptions.width(c.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat())
            walkingPathOptions.addAll(pathsPoint.map { it.toGoogle() })
            walkingPathOptions.pattern(listOf(
                GoogleDash(40f),
                GoogleGap(20f)))
            polylines.add(map.addPolyline(walkingPathOptions))
        }

        return polylines
    }

    /**
     * draws exit direction polylines
     */
    fun drawExitDirectionPolyline(map: MapKit, pathsPointsExitDirection: List<ParcelableArrayListLatLng>, c: Context) {

        // Color and width are resolved once before the loop. Every segment gets a short 10/10 dash
        // pattern with round joints, and the added polylines are not returned.
        val exitDirectionColor = c.getCompatColor(R.color.exit_direction_line_color)

        val width = c.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat()
        for (pathsPoint in pathsPointsExitDirection) {
            val walkingPathOptions = PolylineOptions()
            walkingPathOptions.color(exitDirectionColor)
            walkingPathOptions.width(width)
            walkingPathOptions.addAll(pathsPoint)
            walkingPathOptions.jointType(JointType.ROUND)
            walkingPathOptions.pattern(listOf(
                Dash(10f),
                Gap(10f)))
            map.addPolyline(walkingPathOptions)
        }
    }

    /**
     * draws bike polylines
     */
    fun drawBikePolyline(map: MapKit, pathsPointsBike: List<ParcelableArrayListLatLng>, c: Context): List<Polyline> {

        // Draws solid bike-colored polylines, one per point list.
        val bikeColor = c.getCompatColor(R.color.bike_line_color)
        val width = c.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat()
        val markers = arrayListOf<Polyline>()
        for (pathsPoint in pathsPointsBike) {
            val bikePathOptions = PolylineOptions()
            bikePathOptions.color(bikeColor)
            bikePathOptions.width(width)
            bikePathOptions.addAll(pathsPoint)
            markers.add(map.addPolyline(bikePathOptions))
        }

        return markers
    }

    /**
     * Adds a leading '#' only when it is missing, so "FF0000" and "#FF0000" both become "#FF0000".
     */
    private fun String.formatColorString() = if (startsWith("#")) this else "#$this"

    fun drawExtendedInfoPolyline(map: MapKit, pathsExtendedPoints: LinkedHashMap<SectionInfo, List<ParcelableArrayListLatLng>>, c: Context) {
        val extendedLineWidth = c.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat()
        val shapeBorderColor = c.getCompatColor(R.color.extended_shape_border_color)

        val cyclabilityList = arrayListOf<MutableList<ParcelableArrayListLatLng>>()
        // Starts at -1 so that the first group created lands at index 0.
        var cyclabilityIndex = -1

        for ((k, v) in pathsExtendedPoints) {
            // A section at distance 0 starts a new route group, and later sections are appended to
            // the latest group. The first entry must have distance 0; otherwise the index is still
            // -1 and the lookup below throws.
            if (k.distanceFromStart == 0) {
                cyclabilityList.add(mutableListOf())
                cyclabilityIndex++
            }
            cyclabilityList[cyclabilityIndex].addAll(v)

            val extendedPathPTOptions = PolylineOptions()
            // A color that still fails to parse after the '#' prefix throws
            // IllegalArgumentException here, since nothing catches it.
            extendedPathPTOptions.color(Color.parseColor(k.color.formatColorString()))
            extendedPathPTOptions.width(extendedLineWidth)
            extendedPathPTOptions.zIndex(2f)
            extendedPathPTOptions.jointType(JointType.ROUND)
            extendedPathPTOptions.startCap(RoundCap())
            extendedPathPTOptions.endCap(ButtCap())
            // All point lists of the section are joined into one polyline, with a round start and
            // a flat end.
            extendedPathPTOptions.addAll(v.flatten())
            map.addPolyline(extendedPathPTOptions)
        }

        for (points in cyclabilityList) {
            val extendedPathPTOptions = PolylineOptions()

            extendedPathPTOptions.color(shapeBorderColor)
            // The border is twice the section width. With a width of 8 the border is 16 and the
            // white line is 14, leaving 1 px of border on each side of the white band around the 8
            // px colored section.
            extendedPathPTOptions.width(extendedLineWidth * 2)
            extendedPathPTOptions.zIndex(0f)
            extendedPathPTOptions.jointType(JointType.ROUND)
            extendedPathPTOptions.addAll(points.flatten())
            extendedPathPTOptions.startCap(RoundCap())
            extendedPathPTOptions.endCap(RoundCap())
            map.addPolyline(extendedPathPTOptions)

            // The same options object is recolored, narrowed and raised after the border is added,
            // and then added again as the white band.
            extendedPathPTOptions.color(Color.WHITE)
            extendedPathPTOptions.width(extendedLineWidth * 2 - 2)
            extendedPathPTOptions.zIndex(1f)
            map.addPolyline(extendedPathPTOptions)
        }
    }

    /**
     * Each PolylineData keeps its own color; all lines share the normal width.
     */
    fun drawPolylineDataList(map: MapKit, path: List<PolylineData>, context: Context): List<Polyline> {
        val width = context.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat()
        val markers = arrayListOf<Polyline>()
        for (data in path) {
            val pathPTOptions = PolylineOptions()
            // On initie la couleur de la ligne
            pathPTOptions.color(data.color)
            // On initie l'épaisseur de la ligne
            pathPTOptions.width(width)
            // On ajoute tous les points
            pathPTOptions.addAll(data.path)
            markers.add(map.addPolyline(pathPTOptions))
        }

        return markers
    }

    /**
     * draws car polylines
     */
    fun drawCarPolyline(map: MapKit, pathsPointsCar: List<ParcelableArrayListLatLng>, c: Context): List<Polyline> {

        // Draws solid car-colored polylines, one per point list.
        val carColor = c.getCompatColor(R.color.car_line_color)
        val width = c.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat()
        val markers = arrayListOf<Polyline>()
        for (pathsPoint in pathsPointsCar) {
            val carPathOptions = PolylineOptions()
            carPathOptions.color(carColor)
            carPathOptions.width(width)
            carPathOptions.addAll(pathsPoint)
            markers.add(map.addPolyline(carPathOptions))
        }

        return markers
    }

    /**
     * draws flight polylines
     */
    fun drawFlightPolyline(map: MapKit, pathPointsFlight: List<ParcelableArrayListLatLng>, c: Context): List<Polyline> {

        // Same as the car drawing, but colored with the flight mode color.
        val flightColor = c.getCompatColor(R.color.mode_flight)
        val width = c.resources.getDimensionPixelSize(R.dimen.width_polyline).toFloat()
        val markers = arrayListOf<Polyline>()
        for (pathsPoint in pathPointsFlight) {
            val carPathOptions = PolylineOptions()
            carPathOptions.color(flightColor)
            carPathOptions.width(width)
            carPathOptions.addAll(pathsPoint)
            markers.add(map.addPolyline(carPathOptions))
        }

        return markers
    }

    /**
     * Draw a curved line between two location
     * @param p1 First coordinate
     * @param p2 Second coordinate
     * @param k Magnitude of the curvature
     * @param mMap The map where the line will be drawn
     */
    fun showCurvedPolyline(p1: LatLng, p2: LatLng, k: Double, mMap: GoogleMap) {
        //Calculate distance and heading between two points
        val d = com.calberio.maps.SphericalUtil.computeDistanceBetween(p1, p2)
        val h = com.calberio.maps.SphericalUtil.computeHeading(p1, p2)

        //Midpoint position
        val p = com.calberio.maps.SphericalUtil.computeOffset(p1, d * 0.5, h)

        //Calculate offset of the circle center from the middle point, and the radius
        val x = (1 - k * k) * d * 0.5 / (2 * k)
        // The midpoint-to-center offset x and the radius r satisfy x² + (d/2)² = r², so the circle
        // passes through p1 and p2. For d = 1000 and k = 0.5, x = 375 and r = 625. k must not be
        // 0, since both divide by it, and k = 1 gives x = 0, a half circle.
        val r = (1 + k * k) * d * 0.5 / (2 * k)

        //Calculate the center of the circle
        val c = com.calberio.maps.SphericalUtil.computeOffset(p, x, if (h > 0) h + 90 else h - 90)
        // The center c sits x meters from the midpoint at right angles to the heading. It is
        // turned +90° for positive headings and −90° otherwise.
        val options = GooglePolylineOptions()
        val pattern: List<GooglePatternItem> =
            listOf(GoogleDash(30f), GoogleGap(20f))
        //Calculate arc segment angle
        val slice = 100
        // The bearings from the center to each end bound the arc. Their difference split into 100
        // slices gives the angular step, which is negative when the end bearing is smaller.
        val startBearing = com.calberio.maps.SphericalUtil.computeHeading(c, p1)
        val endBearing = com.calberio.maps.SphericalUtil.computeHeading(c, p2)
        val step = (endBearing - startBearing) / slice

        //Calculate arc
        for (i in 0 until slice) {
            // Points are taken for i from 0 to 99, each r meters from the center at startBearing +
            // i × step.
            options.add((com.calberio.maps.SphericalUtil.computeOffset(c, r, startBearing + step * i)).toGoogle())
        }
        // Drawn as a 10 px black line with a 30 dash, 20 gap pattern. Geodesic is off, so the
        // points are joined by straight segments.
        options.width(10f).color(Color.BLACK).geodesic(false).pattern(pattern)
        mMap.addPolyline(options)
    }
}
