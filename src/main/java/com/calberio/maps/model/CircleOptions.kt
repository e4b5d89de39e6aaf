/*
 * Collects circle settings fluently: each setter stores its value and returns the same instance so
 * calls chain, while the private setters leave the map code only able to read them.
 */
package com.calberio.maps.model

/**
 * Every field stays null until its setter runs, so only the values set reach the map.
 */
class CircleOptions {
    var center: LatLng? = null
        private set
    var radius: Double? = null
        private set
    var strokeWidth: Float? = null
        private set
    var strokeColor: Int? = null
        private set
    var fillColor: Int? = null
        private set
    var zIndex: Float? = null
        private set
    var isVisible: Boolean? = null
        private set
    var isClickable: Boolean? = null
        private set
    /**
     * Unlike the other fields, the pattern starts as an empty list, not null, so a value always
     * reaches the map; an empty list is what an unset pattern looks like.
     */
    var strokePattern: List<PatternItem> = emptyList()
        private set

    fun center(center: LatLng) = apply { this.center = center }
    fun radius(radius: Double) = apply { this.radius = radius }
    fun strokeWidth(width: Float) = apply { strokeWidth = width }
    fun strokeColor(color: Int) = apply { strokeColor = color }
    fun fillColor(color: Int) = apply { fillColor = color }
    fun zIndex(zIndex: Float) = apply { this.zIndex = zIndex }
    fun visible(visible: Boolean) = apply { isVisible = visible }
    fun clickable(clickable: Boolean) = apply { isClickable = clickable }
    fun strokePattern(pattern: List<PatternItem>) = apply { strokePattern = pattern }
}
