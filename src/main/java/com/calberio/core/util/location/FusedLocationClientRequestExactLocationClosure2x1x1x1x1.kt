/*
 * Success handler for an exact-location request: it logs the result, stores it as the client's
 * last known location, then resumes the continuation with it.
 */
package com.calberio.core.util.location

import com.calberio.location.model.Location
import com.calberio.log.Timber
import com.`is`.android.sharedextensions.tryResume
import kotlin.coroutines.Continuation

internal class FusedLocationClientRequestExactLocationClosure2x1x1x1x1(
    private val client: FusedLocationClient,
    private val continuation: Continuation<Location?>,
) : (Location?) -> Unit {

    override fun invoke(location: Location?) {
        Timber.d("got location : $location")
        // got location from FusedLocation request
        client.lastKnownLocation = location
        continuation.tryResume(location)
    }

}
