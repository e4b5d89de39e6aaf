/*
 * Builds a Google LocationRequest from the library's LocationRequest, copying priority, intervals,
 * expiration duration and smallest displacement through chained setters on a freshly created
 * Google request.
 */
package com.calberio.location.google.model

import com.calberio.location.model.LocationRequest
import com.google.android.gms.location.LocationRequest as GoogleLocationRequest

// Only the priorities known to the Google API are accepted; they share the same values.
fun LocationRequest.toGoogle(): GoogleLocationRequest = GoogleLocationRequest.create()
    .setPriority(
        when (priority) {
            // Any other value, such as an unrecognised integer, throws IllegalStateException while
            // evaluating the argument, so none of the later setters run.
            GoogleLocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
            GoogleLocationRequest.PRIORITY_LOW_POWER,
            GoogleLocationRequest.PRIORITY_HIGH_ACCURACY,
            GoogleLocationRequest.PRIORITY_NO_POWER -> priority
            else -> throw IllegalStateException("Priority not mapped")
        }
    )
    .setInterval(interval)
    .setFastestInterval(fastestInterval)
    .setExpirationDuration(expirationDuration)
    .setSmallestDisplacement(smallestDisplacement)
