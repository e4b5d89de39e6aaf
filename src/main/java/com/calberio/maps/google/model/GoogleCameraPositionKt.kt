/*
 * Builds a new Google camera position from the library model, converting the target and copying
 * zoom, tilt and bearing unchanged.
 */
@file:JvmName("GoogleCameraPositionKt")

package com.calberio.maps.google.model

import com.google.android.gms.maps.model.CameraPosition as GCameraPosition
import com.calberio.maps.google.ext.toGoogle
import com.calberio.maps.model.CameraPosition

fun CameraPosition.toGoogle(): GCameraPosition = GCameraPosition(
    target.toGoogle(),
    zoom,
    tilt,
    bearing,
)
