/*
 * Handle to one map circle: the id is fixed, every other property writable.
 */
package com.calberio.maps.model

interface Circle {
    val id: String
    var tag: Any?
    var center: LatLng
    var fillColor: Int
    var strokeColor: Int
    var strokeWidth: Float
    var radius: Double
    var isVisible: Boolean
    var zIndex: Float

    fun remove()
}
