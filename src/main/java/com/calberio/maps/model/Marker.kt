/*
 * Contract for a placed marker: its display state is exposed as mutable properties, with calls to
 * remove it, change its icon and anchors, and show or hide its info window.
 */
package com.calberio.maps.model

interface Marker {
    val id: String
    var tag: Any?
    var alpha: Float
    var isDraggable: Boolean
    var isFlat: Boolean
    var isVisible: Boolean
    var position: LatLng
    var rotation: Float
    var snippet: String?
    var title: String?
    var zIndex: Float

    fun hideInfoWindow()
    fun remove()
    fun setAnchor(anchorU: Float, anchorV: Float)
    fun setIcon(icon: BitmapDescriptor)
    fun setInfoWindowAnchor(anchorU: Float, anchorV: Float)
    fun showInfoWindow()
}
