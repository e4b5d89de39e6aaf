/*
 * Contract for a drawn polygon: its fill, stroke, hole and visibility state are mutable, its id is
 * read-only, and it can be removed.
 */
package com.calberio.maps.model

interface Polygon {
    var fillColor: Int
    val id: String
    var holes: List<List<LatLng>>
    var strokeColor: Int
    var strokeJointType: Int
    var strokeWidth: Float
    var tag: Any?
    var zIndex: Float
    var isClickable: Boolean
    var isGeodesic: Boolean
    var isVisible: Boolean

    fun remove()
}
