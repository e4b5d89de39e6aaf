package com.calberio.core.util.location

import com.calberio.location.model.LocationRequest

internal object FusedLocationClientLocationRequestGPSClosure2 : () -> LocationRequest {

    override fun invoke() : LocationRequest {
        // Priority 100 with a one-minute expiration, so updates stop on their own after 60
        // seconds.
        return LocationRequest.create()
            .setPriority(100)
            .setInterval(500)
            .setFastestInterval(1000)
            .setExpirationDuration(60 * 1000)
    }

}
