/*
 * Location callback that stores the latest fix on the given client and then removes the client's
 * stored callback, but only when that fix is recent.
 */
package com.calberio.core.util.location

import android.os.SystemClock
import com.calberio.location.model.LocationCallback
import com.calberio.location.model.LocationResult

class FusedLocationClientCallbackClosure2x1(val client: FusedLocationClient) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        // only keep "up to date" locations
        locationResult.getLastLocation()?.run {
            // Recent means younger than 30_000_000_000 ns, that is 30 s.
            if (elapsedRealtimeNanos > SystemClock.elapsedRealtimeNanos() - 30_000_000_000L) {
                client.lastKnownLocation = this
                client.client.removeLocationUpdates(client.callback)
            }
        }
    }
}
