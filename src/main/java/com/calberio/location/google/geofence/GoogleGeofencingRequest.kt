/*
 * Builds a Google geofencing request from the model, keeping its initial trigger and converting
 * every geofence in order.
 */
package com.calberio.location.google.geofence

import com.google.android.gms.location.GeofencingRequest

fun com.calberio.location.geofence.model.GeofencingRequest.toGoogle(): GeofencingRequest =
    GeofencingRequest.Builder()
        .setInitialTrigger(this@toGoogle.initialTrigger)
        .addGeofences(geofences.map { it.toGoogle() })
        .build()
