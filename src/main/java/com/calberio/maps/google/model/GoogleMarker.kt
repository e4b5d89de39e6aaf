/*
 * Adapts a Google Maps marker to the library's Marker interface, forwarding every property and
 * action to the wrapped marker and keeping no state of its own. Positions are converted between
 * model and Google LatLng on each access, and icons go through GoogleBitmapDescriptorFactory. The
 * companion's wrap and unwrap move between the two types, and unwrap requires a marker created by
 * this class.
 */
package com.calberio.maps.google.model

import com.google.android.gms.maps.model.Marker as GMarker
import com.calberio.maps.google.ext.toGoogle
import com.calberio.maps.google.ext.toModel
import com.calberio.maps.model.BitmapDescriptor
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.Marker

class GoogleMarker(private val delegate: GMarker) : Marker {
    override val id: String
        get() = delegate.id

    override var tag: Any?
        get() = delegate.tag
        set(value) {
            delegate.tag = value
        }

    override var position: LatLng
        get() = delegate.position.toModel()
        set(value) {
            delegate.position = value.toGoogle()
        }

    override var title: String?
        get() = delegate.title
        set(value) {
            delegate.title = value
        }

    override var snippet: String?
        get() = delegate.snippet
        set(value) {
            delegate.snippet = value
        }

    override fun setIcon(icon: BitmapDescriptor) {
        // The conversion throws IllegalStateException when the descriptor has neither a bitmap nor
        // a vector resource id, so the delegate's icon stays unchanged.
        delegate.setIcon(GoogleBitmapDescriptorFactory.toGoogle(icon))
    }

    /**
     * Anchor values are fractions of the icon's width and height. For example, 0.5, 1.0 places the
     * icon's bottom centre on the position.
     */
    override fun setAnchor(anchorU: Float, anchorV: Float) {
        delegate.setAnchor(anchorU, anchorV)
    }

    override fun setInfoWindowAnchor(anchorU: Float, anchorV: Float) {
        delegate.setInfoWindowAnchor(anchorU, anchorV)
    }

    override fun showInfoWindow() {
        delegate.showInfoWindow()
    }

    override fun hideInfoWindow() {
        delegate.hideInfoWindow()
    }

    override var isDraggable: Boolean
        get() = delegate.isDraggable
        set(value) {
            delegate.isDraggable = value
        }

    override var isVisible: Boolean
        get() = delegate.isVisible
        set(value) {
            delegate.isVisible = value
        }

    override var isFlat: Boolean
        get() = delegate.isFlat
        set(value) {
            delegate.isFlat = value
        }

    override var rotation: Float
        get() = delegate.rotation
        set(value) {
            delegate.rotation = value
        }

    override var alpha: Float
        get() = delegate.alpha
        set(value) {
            delegate.alpha = value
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
        @JvmStatic
        fun wrap(delegate: GMarker): Marker = GoogleMarker(delegate = delegate)

        /**
         * Passing a Marker from another implementation throws ClassCastException.
         */
        fun unwrap(wrapped: Marker): GMarker = (wrapped as GoogleMarker).delegate
    }
}
