/*
 * Fluent builder for line settings: points build up in order across add and addAll calls, and
 * every other call overwrites one value and returns the same instance. Unset values stay null,
 * except pattern, which defaults to an empty list.
 */
package com.calberio.maps.model

class PolylineOptions {
    /**
     * This is a public mutable list, so callers can also edit points directly. Duplicates are
     * kept, so adding A, B and then A gives three points.
     */
    val points = mutableListOf<LatLng>()

    var width: Float? = null
        private set

    var color: Int? = null
        private set

    var jointType: Int? = null
        private set

    var startCap: Cap? = null
        private set

    var endCap: Cap? = null
        private set

    var pattern: List<PatternItem> = emptyList()
        private set

    var isGeodesic: Boolean? = null
        private set

    var isVisible: Boolean? = null
        private set

    var zIndex: Float? = null
        private set

    var isClickable: Boolean? = null
        private set

    fun add(point: LatLng) = apply {
        points.add(point)
    }

    fun add(vararg point: LatLng) = apply {
        points.addAll(point)
    }

    fun addAll(point: Iterable<LatLng>) = apply {
        points.addAll(point)
    }

    fun width(width: Float) = apply {
        this.width = width
    }

    fun color(color: Int) = apply {
        this.color = color
    }

    fun jointType(jointType: Int) = apply {
        this.jointType = jointType
    }

    /**
     * Start and end caps are held separately, so each end of the line can take a different Cap.
     */
    fun startCap(cap: Cap) = apply {
        startCap = cap
    }

    fun endCap(cap: Cap) = apply {
        endCap = cap
    }

    fun pattern(patterns: List<PatternItem>) = apply {
        pattern = patterns
    }

    fun zIndex(zIndex: Float) = apply {
        this.zIndex = zIndex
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
