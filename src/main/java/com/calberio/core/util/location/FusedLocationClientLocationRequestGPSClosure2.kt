/*
 * Builds a new location request on each call: priority 100, 500 ms interval, 1000 ms fastest
 * interval, expiring after 60 * 1000 = 60 000 ms.
 */
package com.calberio.core.util.location

import com.calberio.location.model.LocationRequest

internal object FusedLocationClientLocationRequestGPSClosure2 : () -> LocationRequest {

    override fun invoke() : LocationRequest {
        return LocationRequest.create()
            .setPriority_2(100)
            .setInterval_2(500)
            .setFastestInterval_2(1000)
            .setExpirationDuration_2(60 * 1000)
    }

}
