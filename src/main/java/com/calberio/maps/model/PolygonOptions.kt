/*
 * Fluent builder for polygon settings: outline points and holes build up in lists, while each
 * style call overwrites one value and returns the same instance. Style values stay null until set,
 * except strokePattern, which starts as an empty list.
 */
package com.calberio.maps.model

class PolygonOptions {
    /**
     * This is a public mutable list, so points can also be added or changed directly, outside the
     * builder calls.
     */
    val points = mutableListOf<LatLng>()

    val holes = mutableListOf<List<LatLng>>()

    var strokeWidth: Float? = null
        private set

    var strokeColor: Int? = null
        private set

    var strokePattern: List<PatternItem> = emptyList()
        private set

    var strokeJointType: Int? = null
        private set

    var fillColor: Int? = null
        private set

    var isVisible: Boolean? = null
        private set

    var isGeodesic: Boolean? = null
        private set

    var isClickable: Boolean? = null
        private set

    var zIndex: Float? = null
        private set

    fun add(point: LatLng) = apply {
        points.add(point)
    }

    fun add(vararg point: LatLng) = apply {
        points.addAll(point)
    }

    fun addAll(pointList: Iterable<LatLng>) = apply {
        points.addAll(pointList)
    }

    /**
     * The hole is copied with toList, so later changes to the source collection do not alter the
     * stored hole. Each call adds one more hole, even if it repeats an earlier one.
     */
    fun addHole(holeShape: Iterable<LatLng>) = apply {
        holes.add(holeShape.toList())
    }

    fun strokeWidth(width: Float) = apply {
        strokeWidth = width
    }

    fun strokeColor(color: Int) = apply {
        strokeColor = color
    }

    fun strokeJointType(jointType: Int) = apply {
        strokeJointType = jointType
    }

    fun strokePattern(patterns: List<PatternItem>) = apply {
        strokePattern = patterns
    }

    fun fillColor(color: Int) = apply {
        fillColor = color
    }

    fun zIndex(index: Float) = apply {
        zIndex = index
    }

    fun visible(visible: Boolean) = apply {
        isVisible = visible
    }

    fun geodesic(geodesic: Boolean) = apply {
        isGeodesic = geodesic
    }

    fun clickable(clickable: Boolean) = apply {
        isClickable = clickable
    }
}
