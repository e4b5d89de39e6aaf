/*
 * Mutable holder for a geofence event's transition, triggering geofences and location, with the
 * companion fromIntent blocked at compile time in favour of GeofenceManager.fromIntent.
 */
package com.calberio.location.geofence.model

import android.content.Intent
import android.location.Location

import kotlin.DeprecationLevel

class GeofencingEvent {
    var geofenceTransition: Int? = null

    var triggeringGeofences: List<Geofence> = emptyList()

    var triggeringLocation: Location? = null

    var errorCode = -1

    companion object {
        @Deprecated("Use GeofenceManager.fromIntent(int)", level = DeprecationLevel.ERROR)
        fun fromIntent(intent: Intent?): GeofencingEvent = error("Not implemented")
    }

    /**
     * Any errorCode other than the default -1, including 0, counts as an error.
     */
    fun hasError(): Boolean = errorCode != -1
}
