/*
 * Same request as the GPS variant except priority 102 instead of 100: 500 ms interval, 1000 ms
 * fastest interval, 60 000 ms expiry.
 */
package com.calberio.core.util.location

import com.calberio.location.model.LocationRequest

internal object FusedLocationClientLocationRequestNETWORKClosure2 : () -> LocationRequest {

    override fun invoke(): LocationRequest {
        return LocationRequest.create()
            .setPriority_2(102)
            .setInterval_2(500)
            .setFastestInterval_2(1000)
            .setExpirationDuration_2(60 * 1000)
    }

}
