/*
 * Adapts a Google Maps circle to the library's Circle interface, passing each property read and
 * write straight to the wrapped object, so no state is held here. The center is converted between
 * model and Google LatLng on each access. The companion's wrap and unwrap move between the two
 * types, and unwrap expects an instance created by this class.
 */
package com.calberio.maps.google.model

import com.google.android.gms.maps.model.Circle as GCircle
import com.calberio.maps.google.ext.toGoogle
import com.calberio.maps.google.ext.toModel
import com.calberio.maps.model.Circle
import com.calberio.maps.model.LatLng

class GoogleCircle(private val delegate: GCircle) : Circle {
    override val id: String
        get() = delegate.id

    override var tag: Any?
        get() = delegate.tag
        set(value) {
            delegate.tag = value
        }

    override fun remove() {
        delegate.remove()
    }

    /**
     * Converted on every get and set, so each read returns a new model LatLng rather than a cached
     * one.
     */
    override var center: LatLng
        get() = delegate.center.toModel()
        set(value) {
            delegate.center = value.toGoogle()
        }

    override var fillColor: Int
        get() = delegate.fillColor
        set(value) {
            delegate.fillColor = value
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

    override var radius: Double
        get() = delegate.radius
        set(value) {
            delegate.radius = value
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

    companion object {
        @JvmStatic
        fun wrap(delegate: GCircle): Circle = GoogleCircle(delegate = delegate)

        /**
         * Passing a Circle from another implementation throws ClassCastException.
         */
        fun unwrap(wrapped: Circle): GCircle = (wrapped as GoogleCircle).delegate
    }
}
