/*
 * Turns metre distances into short display or spoken text and generates evenly spaced points
 * between two coordinates. Both formatters truncate to whole metres, pick a rounding step from the
 * size, pass the rounding to Numbers.roundToNearest and switch to kilometres at larger ranges.
 * getAllIntermediatesPoints measures bearing and distance once with android.location.Location,
 * then steps repeatedly along that bearing with calculateDestinationPoint, chaining each point
 * from the last. getMetersBeforeLastDirectionFeedback maps speed bands to fixed distances.
 */
package com.`is`.android.nornetor

import android.content.Context
import android.location.Location
import fr.nornetor.core.engine.GeoPoint
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

object Distances {
    /**
     * The distance in metres is divided by this in calculateDestinationPoint to get the angular
     * distance in radians.
     */
    private val RADIUS_EARTH_METERS = 6378137
    /**
     * Convert a degrees number to a radians number.
     */
    private val DEG2RAD = (Math.PI / 180.0f).toFloat()


    /**
     * Format a distance to a readable format for android voice application.
     *
     * @param context The application context
     * @param metersInDouble  The distance to format
     * @return The formatted distance
     */
    fun formatForVoice(context: Context, metersInDouble: Double): String {
        // Fractions are dropped, so 49.9 becomes 49 and takes the 5-metre step; the step grows to
        // 10, 50 and then 100 as the bands widen.
        val meters = metersInDouble.toLong()
        return if (meters < 50) {
            "${Numbers.roundToNearest(meters, 5)} " + context.getString(
                R.string.common_meters
            )
        } else if (meters < 300) {
            "${Numbers.roundToNearest(meters, 10)} " + context.getString(
                R.string.common_meters
            )
        } else if (meters < 1000) {
            "${Numbers.roundToNearest(meters, 50)} " + context.getString(
                R.string.common_meters
            )
        } else if (meters < 10000) {
            "${Numbers.roundToNearest(meters, 100)} " + context.getString(
                R.string.common_meters
            )
        } else "${convertToKm(meters)} " + context.getString(
            R.string.common_kilometers
        )
    }


    private fun convertToKm(meters: Long): Double {
        // BigDecimal.valueOf keeps the decimal text of the quotient, so 12350 m gives 12.35, and
        // half-up scaling yields 12.4.
        return BigDecimal.valueOf(meters / 1000.0).setScale(1, RoundingMode.HALF_UP).toDouble()
    }

    /**
     * Format a distance into a readable format
     *
     *
     * if meters < 100 4m
     * if meters < 300 30m
     * if meters < 1000 150m
     * if meters < 25km > 2.5km
     * if meters >= 25km > 30km
     *
     * @param meters Distance in meters
     * @return The distance into a formatted version
     */
    fun format(meters: Double): String {
        return format(meters.toLong())
    }

    fun format(meters: Long): String {
        if (meters < 100) {
            return meters.toString() + "m"
        } else if (meters < 300) {
            return "${Numbers.roundToNearest(meters, 10)}m"
        } else if (meters < 1000) {
            return "${Numbers.roundToNearest(meters, 50)}m"
        } else if (meters < 25000) {
            // If the rounded value is 2300, this gives 2.3km; 2000 equals its ceiling and uses the
            // pattern without decimals, giving 2km. DecimalFormat uses the default locale's
            // decimal separator.
            val truncated = Numbers.roundToNearest(meters, 100) / 1000f
            val isInteger = truncated == ceil(truncated.toDouble()).toFloat()
            return DecimalFormat("####0" + if (isInteger) "" else ".#").format(truncated.toDouble()) + "km"
        }
        val truncated = Numbers.roundToNearest(meters, 1000) / 1000f
        return DecimalFormat("####0").format(truncated.toDouble()) + "km"
    }


    /**
     * Each pair is read as latitude then longitude, passed to the GeoPoint overload, and the
     * results are mapped back to pairs in the same order.
     */
    fun getAllIntermediatesPoints(
        currentGeoPoint: Pair<Double, Double>,
        nextGeoPoint: Pair<Double, Double>,
        distanceBetweenInstruction: Double
    ): List<Pair<Double, Double>> {
        return getAllIntermediatesPoints(currentGeoPoint = GeoPoint(currentGeoPoint.first,currentGeoPoint.second),nextGeoPoint = GeoPoint(nextGeoPoint.first,nextGeoPoint.second),distanceBetweenInstruction = distanceBetweenInstruction).map {
            Pair(it.latitude,it.longitude)
        }
    }

    fun getAllIntermediatesPoints(
        currentGeoPoint: GeoPoint,
        nextGeoPoint: GeoPoint,
        distanceBetweenInstruction: Double
    ): List<GeoPoint> {
        var bearingToDestination: Double
        var distanceToDestination: Double
        val intermediatesPoints= mutableListOf<GeoPoint>()
        val location = Location("current")
        location.latitude = currentGeoPoint.latitude
        location.longitude = currentGeoPoint.longitude
        val nextLocation = Location("next")
        nextLocation.latitude = nextGeoPoint.latitude
        nextLocation.longitude = nextGeoPoint.longitude
        // bearingTo returns degrees east of true north and distanceTo returns metres, both
        // measured from the start point.
        bearingToDestination = location.bearingTo(nextLocation).toDouble()
        distanceToDestination = location.distanceTo(nextLocation).toDouble()
        // The count truncates, so 250 m at a 100 m spacing gives 2 points, each 125 m apart; a
        // distance shorter than the spacing yields an empty list.
        val numberOfIntermediatesPoints =
            (distanceToDestination / distanceBetweenInstruction).toInt()
        var initialPoint = currentGeoPoint

        // Each step starts from the previous point but keeps the initial bearing; the start point
        // itself is never added.
        for (i in 0 until numberOfIntermediatesPoints) {
            initialPoint = calculateDestinationPoint(
                initialPoint,
                distanceToDestination / numberOfIntermediatesPoints,
                bearingToDestination.toFloat()
            )
            intermediatesPoints.add(initialPoint)
        }
        return intermediatesPoints
    }

    /**
     * Returns the destination center point from this one, the distance to
     * destination, and the bearing to the destination.
     */
    private fun calculateDestinationPoint(
        initialPoint: GeoPoint,
        aDistanceInMeters: Double,
        aBearingInDegrees: Float
    ): GeoPoint {
        val angularDistance = aDistanceInMeters / RADIUS_EARTH_METERS
        val trueCourse = aBearingInDegrees * DEG2RAD
        val dlon_rad: Double
        val lat_center_rad = initialPoint.latitude * DEG2RAD
        val lon_center_rad = initialPoint.longitude * DEG2RAD
        // Spherical destination-point formula: the new latitude comes from the start latitude, the
        // angular distance and the course, and the longitude is offset by atan2 of the east and
        // north components.
        val lat_rad = asin(
            sin(lat_center_rad) * cos(angularDistance) + cos(lat_center_rad) * sin(
                angularDistance
            ) * cos(
                trueCourse.toDouble()
            )
        )
        val y = sin(trueCourse.toDouble()) * sin(angularDistance) * cos(lat_center_rad)
        val x = cos(angularDistance) - sin(lat_center_rad) * sin(lat_rad)
        dlon_rad = atan2(y, x)
        val lon_rad = lon_center_rad + dlon_rad
        val lat = lat_rad / DEG2RAD
        val lon = lon_rad / DEG2RAD
        return GeoPoint(lat, lon)
    }


     /**
      * For example, 12 falls in the under-15 band and returns 35; 20 and above returns 55.
      */
     fun getMetersBeforeLastDirectionFeedback(speed: Double): Int =
    if (speed < 5) 20
    else if (speed < 10) 27
    else if (speed < 15) 35
    else if (speed < 20) 45
    else 55

}
