/*
 * Registers geofences tied to a PendingIntent and removes them either by that PendingIntent or by
 * request ids, each call returning a Task.
 */
package com.calberio.location.geofence

import android.app.PendingIntent

import com.calberio.commonservices.Task
import com.calberio.location.geofence.model.GeofencingRequest

interface GeofencingClient {
    fun addGeofences(request: GeofencingRequest, pendingIntent: PendingIntent): Task<Void>
    fun removeGeofences(pendingIntent: PendingIntent): Task<Void>
    fun removeGeofences(requestIds: List<String>): Task<Void>
}
