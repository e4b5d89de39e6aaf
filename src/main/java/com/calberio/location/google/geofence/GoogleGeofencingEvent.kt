/*
 * Copies a Google geofencing event into the app's mutable event model, converting each triggering
 * geofence. A null list becomes an empty one.
 */
package com.calberio.location.google.geofence

import com.calberio.location.geofence.model.GeofencingEvent

fun com.google.android.gms.location.GeofencingEvent.toModel() = GeofencingEvent().apply {
    this.errorCode = this@toModel.errorCode
    this.geofenceTransition = this@toModel.geofenceTransition
    this.triggeringGeofences = this@toModel.triggeringGeofences?.map { it.toModel() }.orEmpty()
    this.triggeringLocation = this@toModel.triggeringLocation
}
