/*
 * Turns each geofencing intent into an event and forwards its transition type, with the request
 * ids of the geofences that fired, to GuidingManager, which matches them against the stops it
 * watches. Errors are only logged.
 */
package com.`is`.android.views.guiding.geofencing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.calberio.location.geofence.GeofenceManager
import com.calberio.log.Timber
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Receives the transitions of the geofences that GuidingGeofencingHelper registers on the stops of
 * the guided journey, and hands them to the guidance.
 */
class GuidingGeofenceBroadcastReceiver : BroadcastReceiver(), KoinComponent {
    /**
     * Injected through Koin, so it is the same manager that the guiding screen reads.
     */
    private val guidingManager: GuidingManager by inject()
    private val geofenceManager: GeofenceManager by inject()

    override fun onReceive(context: Context, intent: Intent) {
        val event = geofenceManager.fromIntent(intent)
        if (event.hasError()) {
            Timber.w("Geofence error: ${geofenceManager.getStatusCodeString(event.errorCode)}")
            return
        }
        guidingManager.onGeofenceTransition(event.geofenceTransition, event.triggeringGeofences.map { it.requestId })
    }
}
