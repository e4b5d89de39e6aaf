package com.calberio.core.util.location

import com.calberio.location.model.LocationRequest

internal object FusedLocationClientLocationRequestNETWORKClosure2 : () -> LocationRequest {

    override fun invoke(): LocationRequest {
        return LocationRequest.create()
            .setPriority(102)
            .setInterval(500)
            .setFastestInterval(1000)
            .setExpirationDuration(60 * 1000)
    }

}
