/*
 * Supplies Google Play services implementations of the app's location services. Each getter asks
 * LocationServices for the platform client bound to the given context or activity and wraps it in
 * the matching adapter. No state is kept, so every call returns a new wrapper around whatever
 * LocationServices hands back.
 */
package com.calberio.location.google

import android.app.Activity
import android.content.Context
import com.google.android.gms.location.LocationServices
import com.calberio.location.BaseLocationServices
import com.calberio.location.FusedLocationProviderClient
import com.calberio.location.geofence.GeofencingClient
import com.calberio.location.google.geofence.GoogleGeofencingClient
import com.calberio.location.google.settings.GoogleSettingsClient
import com.calberio.location.settings.SettingsClient

class GoogleLocationServices: BaseLocationServices {
    override fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        GoogleFusedLocationProviderClient.wrap(LocationServices.getFusedLocationProviderClient(context))

    override fun getSettingsClient(activity: Activity): SettingsClient =
        GoogleSettingsClient.wrap(LocationServices.getSettingsClient(activity))

    override fun getGeofencingClient(context: Context): GeofencingClient =
        GoogleGeofencingClient.wrap(LocationServices.getGeofencingClient(context))

}
