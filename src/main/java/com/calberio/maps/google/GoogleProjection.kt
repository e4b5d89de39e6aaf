/*
 * Wraps a Google Projection behind the app's Projection type, converting between the app's LatLng
 * model and Google's with toGoogle and toModel, so screen-point mapping and the visible region can
 * be used with the app's own types.
 */
package com.calberio.maps.google

import android.graphics.Point
import com.calberio.maps.Projection
import com.calberio.maps.google.ext.toGoogle
import com.calberio.maps.google.ext.toModel
import com.calberio.maps.google.model.GoogleVisibleRegion
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.VisibleRegion

class GoogleProjection(
    private val delegate: com.google.android.gms.maps.Projection
) : Projection {

    override val visibleRegion: VisibleRegion
        get() = GoogleVisibleRegion.wrap(delegate.visibleRegion)

    override fun toScreenLocation(latLng: LatLng): Point =
        delegate.toScreenLocation(latLng.toGoogle())

    override fun fromScreenLocation(point: Point): LatLng =
        delegate.fromScreenLocation(point).toModel()

    companion object {
        fun wrap(delegate: com.google.android.gms.maps.Projection): Projection =
            GoogleProjection(delegate)

        // Only accepts instances made by wrap; any other Projection implementation throws
        // ClassCastException.
        fun unwrap(wrapped: Projection): com.google.android.gms.maps.Projection =
            (wrapped as GoogleProjection).delegate
    }
}
