/*
 * Adapts the Google geofencing client to the app's interface. Each call converts the request where
 * needed, forwards it to the platform client and wraps the returned Google task with an identity
 * mapping, so results pass through unchanged. The companion wrap and unwrap move between the
 * interface and the platform client.
 */
package com.calberio.location.google.geofence

import android.app.PendingIntent
import com.calberio.commonservices.Task
import com.calberio.commonservices.google.GoogleTask
import com.calberio.location.geofence.GeofencingClient
import com.calberio.location.geofence.model.GeofencingRequest

class GoogleGeofencingClient(delegate: com.google.android.gms.location.GeofencingClient) :
    GeofencingClient {

    private val _delegate = delegate
    override fun addGeofences(
        geofencingRequest: GeofencingRequest,
        pendingIntent: PendingIntent
    ): Task<Void> = GoogleTask.wrap(_delegate.addGeofences(geofencingRequest.toGoogle(), pendingIntent)) { it }

    override fun removeGeofences(pendingIntent: PendingIntent): Task<Void> =
        GoogleTask.wrap(_delegate.removeGeofences(pendingIntent)) { it }

    /**
     * Removes by the request ids given when the geofences were built, rather than by the
     * PendingIntent they were registered with.
     */
    override fun removeGeofences(geofenceRequestIds: List<String>): Task<Void> =
        GoogleTask.wrap(_delegate.removeGeofences(geofenceRequestIds)) { it }

    companion object {
        fun wrap(delegate: com.google.android.gms.location.GeofencingClient): GeofencingClient =
            GoogleGeofencingClient(delegate)

        /**
         * The cast throws ClassCastException for any other GeofencingClient implementation.
         */
        fun unwrap(wrapped: GeofencingClient): com.google.android.gms.location.GeofencingClient {
            wrapped as GoogleGeofencingClient
            return wrapped._delegate
        }
    }

}
