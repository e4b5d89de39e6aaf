/*
 * Singleton facade that forwards each getter unchanged to an injected BaseLocationServices, so
 * callers reach the clients without holding that dependency.
 */
package com.calberio.location

import android.app.Activity
import android.content.Context

import com.calberio.location.geofence.GeofencingClient
import com.calberio.location.settings.SettingsClient

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object LocationServices : KoinComponent {

    /**
     * Koin resolves this lazily on first access, so a BaseLocationServices binding must be
     * registered before any getter is called.
     */
    private val locationServices: BaseLocationServices by inject()

    fun getSettingsClient(activity: Activity): SettingsClient =
         locationServices.getSettingsClient(activity)

    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        locationServices.getFusedLocationProviderClient(context)

    fun getGeofencingClient(context: Context): GeofencingClient =
        locationServices.getGeofencingClient(context)
}
