/*
 * Converts points and bounds between the app's own map model types and the Google Maps SDK types
 * in both directions, with bounds and lists converting each corner or element through the
 * single-point functions.
 */
package com.calberio.maps.google.ext

import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.google.android.gms.maps.model.LatLng as GMSLatLng
import com.google.android.gms.maps.model.LatLngBounds as GMSLatLngBounds

fun LatLng.toGoogle() = GMSLatLng(latitude, longitude)

fun GMSLatLng.toModel() = LatLng(latitude, longitude)

fun LatLngBounds.toGoogle() = GMSLatLngBounds(southwest.toGoogle(), northeast.toGoogle())

fun GMSLatLngBounds.toModel(): LatLngBounds = LatLngBounds(southwest.toModel(), northeast.toModel())


fun Iterable<LatLng>.toGoogle() = map { it.toGoogle() }


fun Iterable<GMSLatLng>.toModel() = map { it.toModel() }
