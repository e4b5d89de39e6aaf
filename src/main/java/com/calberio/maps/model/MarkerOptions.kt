/*
 * Fluent builder for marker settings: each call stores one value and returns the same instance, so
 * calls chain. Every property starts as null, which lets a consumer tell an unset option from one
 * set on purpose. The setters are private, so the builder functions are the only way to change
 * these values.
 */
package com.calberio.maps.model

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set
    var snippet: String? = null
        private set
    var icon: BitmapDescriptor? = null
        private set
    var anchorU: Float? = null
        private set
    var anchorV: Float? = null
        private set
    var isDraggable: Boolean? = null
        private set
    var isVisible: Boolean? = null
        private set
    var isFlat: Boolean? = null
        private set
    var rotation: Float? = null
        private set
    var infoWindowAnchorU: Float? = null
        private set
    var infoWindowAnchorV: Float? = null
        private set
    var alpha: Float? = null
        private set
    var zIndex: Float? = null
        private set

    fun position(position: LatLng) = apply {
        this.position = position
    }

    /**
     * Title, snippet and icon accept null, so an earlier value can be cleared, but the numeric and
     * boolean options cannot be reset to null once set.
     */
    fun title(title: String?) = apply {
        this.title = title
    }

    fun snippet(snippet: String?) = apply {
        this.snippet = snippet
    }

    fun icon(icon: BitmapDescriptor?) = apply {
        this.icon = icon
    }

    /**
     * Both coordinates are written together, so anchorU and anchorV are either both null or both
     * set, and the same holds for infoWindowAnchor.
     */
    fun anchor(anchorU: Float, anchorV: Float) = apply {
        this.anchorU = anchorU
        this.anchorV = anchorV
    }

    fun isDraggable(isDraggable: Boolean) = apply {
        this.isDraggable = isDraggable
    }

    fun isVisible(isVisible: Boolean) = apply {
        this.isVisible = isVisible
    }

    fun rotation(rotation: Float) = apply {
        this.rotation = rotation
    }

    fun infoWindowAnchor(infoWindowAnchorU: Float, infoWindowAnchorV: Float) = apply {
        this.infoWindowAnchorU = infoWindowAnchorU
        this.infoWindowAnchorV = infoWindowAnchorV
    }

    fun alpha(alpha: Float) = apply {
        this.alpha = alpha
    }

    fun zIndex(zIndex: Float) = apply {
        this.zIndex = zIndex
    }
}
