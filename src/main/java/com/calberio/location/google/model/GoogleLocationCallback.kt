/*
 * Adapts the library's LocationCallback into a Google Play services callback, turning each Google
 * result into a new LocationResult and forwarding it to the receiver's onLocationResult.
 */
package com.calberio.location.google.model

import com.calberio.location.model.AndroidLocation
import com.calberio.location.model.LocationCallback
import com.calberio.location.model.LocationResult
import com.google.android.gms.location.LocationCallback as GoogleLocationCallback
import com.google.android.gms.location.LocationResult as GoogleLocationResult

fun LocationCallback.toGoogle(): GoogleLocationCallback = object : GoogleLocationCallback() {
    override fun onLocationResult(p0: GoogleLocationResult) {
        this@toGoogle.onLocationResult(
            LocationResult().apply {
                // Locations are wrapped one by one in the order Google reports them; a null list
                // becomes an empty list.
                locations = (p0?.locations ?: emptyList()).map { location -> AndroidLocation.wrap(location) }
            }
        )
    }
}
