/*
 * Turns a geofencing broadcast Intent into the app's event model and looks up readable names for
 * geofence status codes through Google's GeofenceStatusCodes.
 */
package com.calberio.location.google.geofence

import android.content.Intent
import com.google.android.gms.location.GeofenceStatusCodes
import com.calberio.location.geofence.GeofenceManager
import com.calberio.location.geofence.model.GeofencingEvent

class GoogleGeofenceManager : GeofenceManager {
    override fun fromIntent(intent: Intent?): GeofencingEvent {
        // Both the intent and the parsed event are asserted non-null. A null intent, or one Google
        // cannot parse, throws NullPointerException.
        val event: com.google.android.gms.location.GeofencingEvent =
            com.google.android.gms.location.GeofencingEvent.fromIntent(intent!!)!!
        return event.toModel()
    }

    override fun getStatusCodeString(statusCode: Int): String {
        return GeofenceStatusCodes.getStatusCodeString(statusCode)
    }

}
