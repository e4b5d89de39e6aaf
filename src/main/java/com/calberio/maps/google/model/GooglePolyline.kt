/*
 * Exposes a Google Maps Polyline through the library's Polyline interface by forwarding every
 * property read, every write and remove to the wrapped Google polyline, keeping no state of its
 * own. The companion wrap and unwrap move between the two types.
 */
package com.calberio.maps.google.model

import com.google.android.gms.maps.model.Polyline as GPolyline
import com.calberio.maps.google.ext.toGoogle
import com.calberio.maps.google.ext.toModel
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.Polyline

internal class GooglePolyline(private val delegate: GPolyline) : Polyline {

    override val id: String
        get() = delegate.id

    override var tag: Any?
        get() = delegate.tag
        set(value) {
            delegate.tag = value
        }

    override var isGeodesic: Boolean
        get() = delegate.isGeodesic
        set(value) {
            delegate.isGeodesic = value
        }

    /**
     * Points are converted on each get and set, so a read builds a fresh list of model LatLng
     * values and changing the line takes a full reassignment.
     */
    override var points: List<LatLng>
        get() = delegate.points.map { latLng -> latLng.toModel() }
        set(value) {
            delegate.points = value.map { it.toGoogle() }
        }

    override var width: Float
        get() = delegate.width
        set(value) {
            delegate.width = value
        }

    override var jointType: Int
        get() = delegate.jointType
        set(value) {
            delegate.jointType = value
        }

    override var color: Int
        get() = delegate.color
        set(value) {
            delegate.color = value
        }

    override var isClickable: Boolean
        get() = delegate.isClickable
        set(value) {
            delegate.isClickable = value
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
        fun wrap(delegate: GPolyline): Polyline {
            return GooglePolyline(delegate)
        }

        /**
         * Throws ClassCastException unless the Polyline came from wrap.
         */
        fun unwrap(wrapped: Polyline): GPolyline {
            return (wrapped as GooglePolyline).delegate
        }
    }
}
