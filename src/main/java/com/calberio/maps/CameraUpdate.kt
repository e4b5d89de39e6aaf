/*
 * Represents one camera change as a case of a sealed hierarchy, so map code can branch on the
 * exact kind with an exhaustive when. The case is fixed when the object is built.
 */
package com.calberio.maps

import com.calberio.maps.model.CameraPosition
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds

class CameraUpdate(
    val update: Update
) {
    sealed class Update {
        data class ZoomUpdate(val zoom: Float) : Update()
        data class LatLngUpdate(val latLng: LatLng) : Update()
        data class LatLngZoomUpdate(val latLng: LatLng, val zoom: Float) : Update()
        data class LatLngBoundsUpdate(val latLngBounds: LatLngBounds, val padding: Int) : Update()
        /**
         * Carries an explicit width and height alongside the bounds and padding, unlike
         * LatLngBoundsUpdate.
         */
        data class LatLngWidthHeightBoundsUpdate(
            val latLngBounds: LatLngBounds,
            val width: Int,
            val height: Int,
            val padding: Int
        ) : Update()
        /**
         * CameraUpdateFactory.newLatLngBearingZoom also produces this case, by folding the bearing
         * into a CameraPosition.
         */
        data class CameraPositionUpdate(val cameraPosition: CameraPosition) : Update()
    }
}
