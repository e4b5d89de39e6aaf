/*
 * Adapts a Google Maps camera position to the library's CameraPosition interface. Each value is
 * read from the wrapped object on every access, and the target is converted to the model LatLng
 * each time.
 */
package com.calberio.maps.google.model

import com.google.android.gms.maps.model.CameraPosition as GCameraPosition
import com.calberio.maps.google.ext.toModel
import com.calberio.maps.model.CameraPosition
import com.calberio.maps.model.LatLng

class GoogleCameraPosition(private val delegate: GCameraPosition) :
    CameraPosition {
    override val target: LatLng
        get() = delegate.target.toModel()
    override val zoom: Float
        get() = delegate.zoom
    override val tilt: Float
        get() = delegate.tilt
    override val bearing: Float
        get() = delegate.bearing

    /**
     * Equality compares the converted values rather than the delegate, so two wrappers around
     * distinct Google objects with the same target, zoom, tilt and bearing are equal. Only another
     * GoogleCameraPosition can match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GoogleCameraPosition

        if (target != other.target) return false
        if (zoom != other.zoom) return false
        if (tilt != other.tilt) return false
        if (bearing != other.bearing) return false

        return true
    }

    /**
     * Combines the same four values as equals with the usual 31 multiplier, so equal instances
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = target.hashCode()
        result = 31 * result + zoom.hashCode()
        result = 31 * result + tilt.hashCode()
        result = 31 * result + bearing.hashCode()
        return result
    }

    companion object {
        fun wrap(delegate: GCameraPosition): CameraPosition = GoogleCameraPosition(delegate)
    }
}
