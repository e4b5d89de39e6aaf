/*
 * Adapts a Google VisibleRegion to the model interface; only the bounds are exposed, converted to
 * the model type on every call rather than stored.
 */
package com.calberio.maps.google.model

import com.calberio.maps.google.ext.toModel
import com.calberio.maps.model.LatLngBounds
import com.calberio.maps.model.VisibleRegion
import com.google.android.gms.maps.model.VisibleRegion as GVisibleRegion

class GoogleVisibleRegion(private val delegate: GVisibleRegion) : VisibleRegion {
    override fun getLatLngBounds(): LatLngBounds = delegate.latLngBounds.toModel()

    companion object {
        fun wrap(delegate: GVisibleRegion): VisibleRegion = GoogleVisibleRegion(delegate)
    }
}
