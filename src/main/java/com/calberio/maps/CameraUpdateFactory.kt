/*
 * Builds CameraUpdate values, one static function per Update case. @JvmStatic lets Java callers
 * call them without going through INSTANCE. Each function only wraps its arguments, with no checks
 * or arithmetic. The one exception is newLatLngBearingZoom, which has no case of its own and goes
 * through CameraPosition.fromLatLngBearingZoom.
 */
package com.calberio.maps

import com.calberio.maps.model.CameraPosition
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds

object CameraUpdateFactory {

    @JvmStatic
    fun newCameraPosition(cameraPosition: CameraPosition) = CameraUpdate(
        CameraUpdate.Update.CameraPositionUpdate(cameraPosition = cameraPosition)
    )

    @JvmStatic
    fun newLatLng(latLng: LatLng) = CameraUpdate(
        CameraUpdate.Update.LatLngUpdate(latLng = latLng)
    )

    @JvmStatic
    fun newLatLngZoom(
        latLng: LatLng,
        zoom: Float
    ) = CameraUpdate(
        CameraUpdate.Update.LatLngZoomUpdate(latLng = latLng, zoom = zoom)
    )

    @JvmStatic
    fun newZoom(zoom: Float) = CameraUpdate(
        CameraUpdate.Update.ZoomUpdate(zoom)
    )

    @JvmStatic
    fun newLatLngBounds(
        latLngBounds: LatLngBounds,
        padding: Int
    ) = CameraUpdate(
        CameraUpdate.Update.LatLngBoundsUpdate(latLngBounds, padding)
    )

    @JvmStatic
    fun newLatLngBearingZoom(latLng: LatLng, bearing: Float, zoom: Float) = CameraUpdate(
        CameraUpdate.Update.CameraPositionUpdate(
            cameraPosition = CameraPosition.fromLatLngBearingZoom(
                latLng = latLng,
                bearing = bearing,
                zoom = zoom
            )
        )
    )

    /**
     * Overloads the two-argument newLatLngBounds by arity. The three Ints map by position to
     * width, height and padding, so passing them in a different order still compiles but changes
     * the requested size.
     */
    @JvmStatic
    fun newLatLngBounds(
        latLngBounds: LatLngBounds,
        width: Int,
        height: Int,
        padding: Int
    ) = CameraUpdate(
        CameraUpdate.Update.LatLngWidthHeightBoundsUpdate(
            latLngBounds = latLngBounds,
            width = width,
            height = height,
            padding = padding
        )
    )
}
