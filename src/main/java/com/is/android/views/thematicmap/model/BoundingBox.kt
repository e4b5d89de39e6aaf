/*
 * Holds a geographic rectangle as minimum and maximum longitude and latitude.
 */
package com.`is`.android.views.thematicmap.model

data class BoundingBox(val minLongitude: Double,
                       val minLatitude: Double,
                       val maxLongitude: Double,
                       val maxLatitude: Double)
