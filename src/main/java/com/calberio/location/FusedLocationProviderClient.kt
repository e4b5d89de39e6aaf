/*
 * Abstracts fused location access with two one-shot reads returned as Tasks, plus a paired
 * subscription where requestLocationUpdates registers a callback with a request and optional
 * Looper and removeLocationUpdates takes that callback.
 */
package com.calberio.location

import android.os.Looper

import com.calberio.commonservices.Task
import com.calberio.location.model.Location
import com.calberio.location.model.LocationCallback
import com.calberio.location.model.LocationRequest

/**
 * Both getters may return a Task carrying a null Location.
 */
interface FusedLocationProviderClient {
    val lastLocation: Task<Location?>

    fun getCurrentLocation(): Task<Location?>

    fun requestLocationUpdates(
            request: LocationRequest,
            callback: LocationCallback,
            looper: Looper?
    )

    fun removeLocationUpdates(callback: LocationCallback)
}
