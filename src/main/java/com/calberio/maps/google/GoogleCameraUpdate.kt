/*
 * Converts the library's platform-neutral CameraUpdate into the Google Maps SDK's CameraUpdate, so
 * that GoogleMapKit can pass it to moveCamera or animateCamera. Each Update variant maps to a
 * single CameraUpdateFactory call, and its coordinates, bounds and positions are converted through
 * their own toGoogle extensions.
 */
package com.calberio.maps.google

import com.google.android.gms.maps.CameraUpdateFactory
import com.calberio.maps.CameraUpdate
import com.calberio.maps.google.ext.toGoogle
import com.calberio.maps.google.model.toGoogle

/**
 * The when has no else branch, so adding an Update subtype stops this from compiling until it gets
 * a case here.
 */
fun CameraUpdate.toGoogle(): com.google.android.gms.maps.CameraUpdate = when (val update = this.update) {
    is CameraUpdate.Update.LatLngUpdate -> CameraUpdateFactory.newLatLng(update.latLng.toGoogle())
    is CameraUpdate.Update.LatLngZoomUpdate -> CameraUpdateFactory.newLatLngZoom(update.latLng.toGoogle(), update.zoom)
    is CameraUpdate.Update.LatLngBoundsUpdate -> CameraUpdateFactory.newLatLngBounds(update.latLngBounds.toGoogle(), update.padding)
    is CameraUpdate.Update.LatLngWidthHeightBoundsUpdate -> CameraUpdateFactory.newLatLngBounds(
        update.latLngBounds.toGoogle(),
        update.width,
        update.height,
        update.padding
    )
    is CameraUpdate.Update.CameraPositionUpdate -> CameraUpdateFactory.newCameraPosition(update.cameraPosition.toGoogle())
    is CameraUpdate.Update.ZoomUpdate -> CameraUpdateFactory.zoomTo(update.zoom)
}
