/*
 * Exposes a Google Maps Polygon through the library's Polygon interface. Every property reads from
 * or writes to the wrapped Google polygon on each access, and no state is kept here, so a change
 * shows on the map as soon as it is set. The companion wrap and unwrap convert between the two
 * types where the library meets the Google API.
 */
package com.calberio.maps.google.model

import com.google.android.gms.maps.model.Polygon as GPolygon
import com.calberio.maps.google.ext.toGoogle
import com.calberio.maps.google.ext.toModel
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.Polygon

internal class GooglePolygon(private val delegate: GPolygon) : Polygon {

    override val id: String
        get() = delegate.id

    override var tag: Any?
        get() = delegate.tag
        set(value) {
            delegate.tag = value
        }

    override var fillColor: Int
        get() = delegate.fillColor
        set(value) {
            delegate.fillColor = value
        }

    /**
     * Holes are converted point by point in both directions on every get and set, and the getter
     * returns a new list each time, so holes are changed by assigning a whole new list.
     */
    override var holes: List<List<LatLng>>
        get() = delegate.holes.map { points -> points.map { it.toModel() } }
        set(value) {
            delegate.holes = value.map { points -> points.map { it.toGoogle() } }
        }

    override var isGeodesic: Boolean
        get() = delegate.isGeodesic
        set(value) {
            delegate.isGeodesic = value
        }

    override var isClickable: Boolean
        get() = delegate.isClickable
        set(value) {
            delegate.isClickable = value
        }

    override var strokeJointType: Int
        get() = delegate.strokeJointType
        set(value) {
            delegate.strokeJointType = value
        }

    override var strokeColor: Int
        get() = delegate.strokeColor
        set(value) {
            delegate.strokeColor = value
        }

    override var strokeWidth: Float
        get() = delegate.strokeWidth
        set(value) {
            delegate.strokeWidth = value
        }

    override var isVisible: Boolean
        get() = delegate.isVisible
        set(value) {
            delegate.isVisible = value
        }

    override var zIndex: Float
        get() = delegate.zIndex
        set(value) {
            delegate.zIndex = value
        }

    override fun remove() {
        delegate.remove()
    }

    companion object {
        fun wrap(delegate: GPolygon): Polygon {
            return GooglePolygon(delegate)
        }

        /**
         * Only a Polygon created by wrap can be unwrapped; any other implementation makes the cast
         * throw ClassCastException.
         */
        fun unwrap(wrapped: Polygon): GPolygon {
            return (wrapped as GooglePolygon).delegate
        }
    }
}
