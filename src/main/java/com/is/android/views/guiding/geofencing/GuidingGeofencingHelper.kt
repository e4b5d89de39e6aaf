/*
 * Registers circular geofences around transit stops with the location client and removes them
 * again. Transitions go to GuidingGeofenceBroadcastReceiver through one shared broadcast
 * PendingIntent. addGeofences derives a request id per stop and turns each stop into a 100 m
 * geofence that expires after 12 hours. It submits them all in one request and returns a map from
 * request id to stop. removeGeofences drops every geofence tied to that PendingIntent. clear does
 * the same and then nulls the client, so later add and remove calls skip the client.
 */
package com.`is`.android.views.guiding.geofencing

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat

import com.calberio.commonservices.OnCompleteListener
import com.calberio.instantbase.model.stop.Stop
import com.calberio.instantbase.model.stop.StopPoint
import com.calberio.location.LocationServices
import com.calberio.location.geofence.GeofencingClient
import com.calberio.location.geofence.model.Geofence
import com.calberio.location.geofence.model.GeofencingRequest
import com.calberio.log.Timber

class GuidingGeofencingHelper(val context: Context) {

    companion object {
        const val GEOFENCE_RADIUS_IN_METERS = 100f
        /**
         * 12 h × 60 min × 60 s × 1000 ms = 43,200,000 ms, so each geofence lapses twelve hours
         * after it is added.
         */
        private const val GEOFENCE_EXPIRATION_IN_MILLISECONDS = 12 * 60 * 60 * 1000L

        /**
         * Only fine location is checked; removeGeofences returns early when it is missing.
         */
        fun checkPermissions(context: Context): Boolean {
            return ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * For a stop at lat 48.85, lon 2.35 with stop area id "A1", this yields "48.85;2.35##A1";
         * the same string keys the map returned by addGeofences.
         */
        fun getGeofenceRequestId(stop: Stop): String {
            // Falls back from the stop area id to the stop id, then to the external id
            var stopId = if (stop is StopPoint) stop.stopareaid else null
            if (stopId.isNullOrEmpty()) stopId = stop.id
            if (stopId.isNullOrEmpty()) stopId = stop.extId
            // Keeps at most 99 characters
            return "${stop.lat};${stop.lon}##${stopId}".take(99)
        }
    }

    /**
     * Nullable and mutable so clear can drop it; every use goes through a safe call and is skipped
     * once it is null.
     */
    private var geofencingClient: GeofencingClient? =
        LocationServices.getGeofencingClient(context.applicationContext)

    /**
     * Wraps all geofences from one addGeofences call into a single request.
     */
    private fun getGeofencingRequest(geofenceList: List<Geofence>): GeofencingRequest {
        return GeofencingRequest.Builder()
            .setInitialTrigger(1)
            .addGeofences(geofenceList)
            .build()
    }

    /**
     * Created once per helper, so adding and removing by PendingIntent refer to the same instance
     * and removal matches what was added.
     */
    private val geofencePendingIntent: PendingIntent by lazy {
        val intent = Intent(context, GuidingGeofenceBroadcastReceiver::class.java)
        return@lazy PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    /**
     * The returned map is built whether or not the request is sent or succeeds; the callback only
     * fires when a client exists and returns a task.
     */
    fun addGeofences(
        stopList: List<Stop>,
        callback: OnCompleteListener<Void>
    ): LinkedHashMap<String, Stop> {
        val map = linkedMapOf<String, Stop>()

        fun addStopPoint(destination: MutableList<Geofence>, stop: Stop) {
            val id = getGeofenceRequestId(stop)
            Timber.i("Adding geofence: $id")
            if (id.isNullOrEmpty()) {
                Timber.d("Can't add geofence, requestId is null for: $stop")
                return
            }

            destination.add(
                Geofence.Builder()
                    .setRequestId(id)
                    .setCircularRegion(stop.lat, stop.lon, GEOFENCE_RADIUS_IN_METERS)
                    .setExpirationDuration(GEOFENCE_EXPIRATION_IN_MILLISECONDS)
                    .setTransitionTypes(3)
                    .build()
            )
            // A later stop with the same request id overwrites the earlier map entry, while both
            // geofences stay in the list.
            map[id] = stop
        }

        val list = mutableListOf<Geofence>()
        // The linked map keeps stop order, so iterating the result follows stopList.
        stopList.forEach { addStopPoint(list, it) }

        Timber.i("Adding ${list.size} geofences...")

        // After clear the client is null: no request is sent and the callback is never called.
        geofencingClient?.let {
            it.addGeofences(getGeofencingRequest(list), geofencePendingIntent)
                ?.addOnCompleteListener(callback)
        }

        return map
    }

    /**
     * Removes one geofence by its request id, with no permission check and no completion callback.
     */
    fun removeGeofence(geofenceRequestId: String) {
        geofencingClient?.removeGeofences(listOf(geofenceRequestId))
    }

    fun removeGeofences(callback: OnCompleteListener<Void>) {
        // Without fine location permission nothing is removed and the callback is never invoked.
        if (!checkPermissions(context)) return

        Timber.i("Removing all geofences...")

        geofencingClient?.let {
            it.removeGeofences(geofencePendingIntent)?.addOnCompleteListener(callback)
        }
    }

    /**
     * Removal must start before the client is nulled; in the reverse order removeGeofences would
     * find no client and skip removal.
     */
    fun clear(callback: OnCompleteListener<Void>) {
        removeGeofences(callback)
        geofencingClient = null
    }
}
