/*
 * Adapts the Google Play services fused location client to the app's own
 * FusedLocationProviderClient interface, converting requests, callbacks and results between the
 * two models. Location results come back as Google tasks, wrapped so that each non-null platform
 * location becomes a model location. A map pairs each app callback with the platform callback
 * built for it, so that registering updates and later removing them refer to the same platform
 * object.
 */
package com.calberio.location.google

import android.os.Looper
import com.calberio.location.model.LocationRequest.Companion.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.tasks.CancellationTokenSource
import com.calberio.commonservices.Task
import com.calberio.commonservices.google.GoogleTask
import com.calberio.location.FusedLocationProviderClient
import com.calberio.location.google.model.toGoogle
import com.calberio.location.model.AndroidLocation
import com.calberio.location.model.Location as ModelLocation
import com.calberio.location.model.LocationCallback
import com.calberio.location.model.LocationRequest

class GoogleFusedLocationProviderClient(
    private val _delegate: com.google.android.gms.location.FusedLocationProviderClient
) : FusedLocationProviderClient {
    /**
     * Concurrent map so that registration and removal can happen from different threads. Keys are
     * app callbacks compared by their own equals and hashCode.
     */
    private val _callbacks =
        java.util.concurrent.ConcurrentHashMap<LocationCallback, com.google.android.gms.location.LocationCallback>()

    override fun getCurrentLocation(): Task<ModelLocation?> =
        GoogleTask.wrap(_delegate.getCurrentLocation(PRIORITY_HIGH_ACCURACY, CancellationTokenSource().token)) {
            it?.let(AndroidLocation::wrap)
        }

    override val lastLocation: Task<ModelLocation?>
        get() = GoogleTask.wrap(_delegate.lastLocation) { it?.let(AndroidLocation::wrap) }

    override fun requestLocationUpdates(
        request: LocationRequest,
        callback: LocationCallback,
        looper: Looper?
    ) {
        // getOrPut reuses the platform callback already built for this app callback. Registering
        // the same app callback twice passes the same platform object again instead of a second
        // conversion.
        _delegate.requestLocationUpdates(request.toGoogle(), _callbacks.getOrPut(callback) { callback.toGoogle() }, looper)
    }

    /**
     * Removes the same platform callback object that was used when registering.
     */
    override fun removeLocationUpdates(callback: LocationCallback) {
        // Removing the entry also ends the pairing. An app callback that was never registered here
        // falls back to a freshly converted platform callback.
        _delegate.removeLocationUpdates(_callbacks.remove(callback) ?: callback.toGoogle())
    }

    companion object {
        fun wrap(delegate: com.google.android.gms.location.FusedLocationProviderClient):
            com.calberio.location.FusedLocationProviderClient = GoogleFusedLocationProviderClient(delegate)

        /**
         * The cast throws ClassCastException for any implementation other than this one.
         */
        fun unwrap(wrapped: com.calberio.location.FusedLocationProviderClient):
            com.google.android.gms.location.FusedLocationProviderClient =
            (wrapped as GoogleFusedLocationProviderClient)._delegate
    }

}
