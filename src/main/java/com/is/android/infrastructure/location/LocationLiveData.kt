/*
 * Publishes device location fixes to observers: updates start when the LiveData becomes active and
 * stop when it goes inactive. Activation requires both location permissions, optionally emits the
 * cached last fix, then registers a callback whose newest fix becomes the value.
 */
package com.`is`.android.infrastructure.location

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveData
import com.calberio.location.FusedLocationProviderClient
import com.calberio.location.LocationServices
import com.calberio.location.model.Location
import com.calberio.location.model.LocationCallback
import com.calberio.location.model.LocationRequest
import com.calberio.location.model.LocationResult

/**
 * The LocationLiveData will track the user's location and send to live data observers changes of location
 *
 * @param context : The application's context
 * @param withLastLocation : During the activation of the live data, if set to true, the last known location will be send to the observers
 */
@Deprecated("Use the LocationLiveData in the Core module")
class LocationLiveData(private val context: Context, private val withLastLocation: Boolean = true)
    : LiveData<Location>() {

    private val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Only the newest fix of each batch is published; a batch without a last location leaves the
     * value unchanged.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult ?: return
            locationResult.getLastLocation()?.let { location ->
                value = location
            }
        }
    }

    override fun onActive() {
        val hasLocationPermission = !context.hasNotPermission(ACCESS_FINE_LOCATION) && !context.hasNotPermission(ACCESS_COARSE_LOCATION)

        if (!hasLocationPermission) {
            // Observers get null and no updates are requested until the next activation.
            value = null
        } else {
            if (withLastLocation) {
                // Asynchronous, so the cached fix may arrive after a live update and replace it; a
                // null cached fix is ignored.
                fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                    if (location != null) {
                        value = location
                    }
                }
            }

            if (hasActiveObservers()) {
                val locationRequest = LocationRequest.create().apply {
                    // Updates every 60 000 ms (1 * 60 * 1000), but possibly as often as every 10
                    // 000 ms.
                    interval = UPDATE_INTERVAL_IN_MILLISECONDS
                    fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
                    priority = 100
                }
                // Callbacks run on the calling thread's looper, which is the main thread for
                // onActive, so setting value there is allowed.
                fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
            }
        }
    }

    override fun onInactive() {
        // Also runs when permission was missing and nothing was requested.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    private fun Context.hasNotPermission(permissionName: String) =
            ActivityCompat.checkSelfPermission(this, permissionName) != PERMISSION_GRANTED
}
