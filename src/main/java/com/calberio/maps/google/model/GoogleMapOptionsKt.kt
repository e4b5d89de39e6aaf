/*
 * Translates the library's MapOptions into Google's GoogleMapOptions builder, applying each option
 * only when it is non-null so unset ones keep the Google default. Nested values such as the camera
 * position and the camera-target bounds are converted to their Google types along the way.
 */
@file:JvmName("GoogleMapOptionsKt")

package com.calberio.maps.google.model

import com.google.android.gms.maps.GoogleMapOptions
import com.calberio.maps.MapOptions
import com.calberio.maps.google.ext.toGoogle

fun MapOptions.toGoogle(): GoogleMapOptions = GoogleMapOptions().apply {
    // mapType is passed through as a raw Int, so it must already hold a GoogleMap map type
    // constant, such as one returned by MapType.toGoogle.
    this@toGoogle.mapType?.let { mapType(it) }
    this@toGoogle.zOrderOnTop?.let { zOrderOnTop(it) }
    this@toGoogle.useViewLifecycleInFragment?.let { useViewLifecycleInFragment(it) }
    cameraPosition?.let { camera(it.toGoogle()) }
    this@toGoogle.zoomControlsEnabled?.let { zoomControlsEnabled(it) }
    this@toGoogle.compassEnabled?.let { compassEnabled(it) }
    this@toGoogle.scrollGesturesEnabled?.let { scrollGesturesEnabled(it) }
    this@toGoogle.zoomGesturesEnabled?.let { zoomGesturesEnabled(it) }
    this@toGoogle.tiltGesturesEnabled?.let { tiltGesturesEnabled(it) }
    this@toGoogle.rotateGesturesEnabled?.let { rotateGesturesEnabled(it) }
    this@toGoogle.liteMode?.let { liteMode(it) }
    this@toGoogle.mapToolbarEnabled?.let { mapToolbarEnabled(it) }
    this@toGoogle.ambientEnabled?.let { ambientEnabled(it) }
    // The minimum and maximum zoom preferences are set independently of each other.
    this@toGoogle.minZoomPreference?.let { minZoomPreference(it) }
    this@toGoogle.maxZoomPreference?.let { maxZoomPreference(it) }
    // The bounds are converted to Google's LatLngBounds before being set.
    this@toGoogle.latLngBoundsForCameraTarget?.let { latLngBoundsForCameraTarget(it.toGoogle()) }
    this@toGoogle.scrollGesturesEnabledDuringRotateOrZoom?.let { scrollGesturesEnabledDuringRotateOrZoom(it) }
}
