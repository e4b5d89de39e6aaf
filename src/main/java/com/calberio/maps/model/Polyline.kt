/*
 * Contract for a drawn line: its points, color, width and visibility are mutable, its id is
 * read-only, and it can be removed.
 */
package com.calberio.maps.model

interface Polyline {
    var color: Int
    val id: String
    var jointType: Int
    var points: List<LatLng>
    var tag: Any?
    var width: Float
    var zIndex: Float
    var isClickable: Boolean
    var isGeodesic: Boolean
    var isVisible: Boolean

    fun remove()
}
