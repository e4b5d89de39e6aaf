/*
 * Declares a factory for each location client type: a settings client built from an Activity, and
 * fused-location and geofencing clients built from a Context.
 */
package com.calberio.location

import android.app.Activity
import android.content.Context

import com.calberio.location.geofence.GeofencingClient
import com.calberio.location.settings.SettingsClient

interface BaseLocationServices {
    fun getSettingsClient(activity: Activity): SettingsClient

    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient

    fun getGeofencingClient(context: Context): GeofencingClient
}
