/*
 * Turns a possibly null Intent into a GeofencingEvent and maps status codes to text.
 */
package com.calberio.location.geofence

import android.content.Intent

import com.calberio.location.geofence.model.GeofencingEvent

interface GeofenceManager {
    fun fromIntent(intent: Intent?): GeofencingEvent
    fun getStatusCodeString(statusCode: Int): String
}
