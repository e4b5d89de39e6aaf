/*
 * Converts each model point to a Google LatLng, calls the same-named android-maps-utils function,
 * and converts an offset result back; computeOffset from a point with 100 and heading 90 gives a
 * point 100 m due east.
 */
package com.calberio.maps

import com.calberio.maps.google.ext.toGoogle
import com.calberio.maps.google.ext.toModel
import com.calberio.maps.model.LatLng
import com.google.maps.android.SphericalUtil as GSphericalUtil

/**
 * Great-circle geometry on the model LatLng (distances in metres, headings in degrees clockwise
 * from north), handed on to android-maps-utils.
 */
object SphericalUtil {
    @JvmStatic
    fun computeDistanceBetween(from: LatLng, to: LatLng): Double =
        GSphericalUtil.computeDistanceBetween(from.toGoogle(), to.toGoogle())

    @JvmStatic
    fun computeHeading(from: LatLng, to: LatLng): Double =
        GSphericalUtil.computeHeading(from.toGoogle(), to.toGoogle())

    @JvmStatic
    fun computeOffset(from: LatLng, distance: Double, heading: Double): LatLng =
        GSphericalUtil.computeOffset(from.toGoogle(), distance, heading).toModel()
}
