/*
 * LiveData that streams device locations while observed. When it becomes active it checks location
 * permissions, optionally posts the cached last fix, then registers a callback for periodic
 * updates that sets each result as the value. Becoming inactive unregisters that same callback.
 * The callback object is created once and used for both steps, so the removal matches the
 * registration.
 */
package com.calberio.core.util.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveData
import com.calberio.location.FusedLocationProviderClient
import com.calberio.location.LocationServices
import com.calberio.location.model.Location
import com.calberio.location.model.LocationCallback
import com.calberio.location.model.LocationRequest
import com.calberio.location.model.LocationResult

class LocationLiveData(
    private val context: Context,
    private val withLastLocation: Boolean = true
) : LiveData<Location>() {

    private val mFusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult.getLastLocation()?.let {
                value = it
            }
        }
    }

    override fun onActive() {
        // Missing either the fine or the coarse permission posts null and skips updates.
        if (context.hasNotPermission(Manifest.permission.ACCESS_FINE_LOCATION) || context.hasNotPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            value = null
            return
        }

        if (withLastLocation) {
            // A null cached fix is ignored rather than clearing the value.
            mFusedLocationClient.lastLocation.addOnSuccessListener { location ->
                location?.let { value = it }
            }
        }
        if (hasActiveObservers()) {
            // Interval 60 000 ms, fastest 10 000 ms, priority 100.
            val request = LocationRequest.create()
                .setInterval_2(UPDATE_INTERVAL_IN_MILLISECONDS)
                .setFastestInterval_2(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS)
                .setPriority_2(100)

            // Callbacks are delivered on the calling thread's looper, which is the main thread for
            // LiveData lifecycle calls.
            mFusedLocationClient.requestLocationUpdates(
                request, locationCallback, Looper.myLooper()
            )
        }
    }

    override fun onInactive() {
        mFusedLocationClient.removeLocationUpdates(locationCallback)
    }

    private fun Context.hasNotPermission(permission: String): Boolean {
        return ActivityCompat.checkSelfPermission(
            this,
            permission
        ) != PackageManager.PERMISSION_GRANTED
    }

}
