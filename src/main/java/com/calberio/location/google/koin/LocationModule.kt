/*
 * Registers the Google-backed location implementations with Koin: LocationModule hands its one
 * module to whatever collects KoinModuleInterface instances, and that module binds both
 * interfaces.
 */
package com.calberio.location.google.koin

import com.calberio.core.koin.KoinModuleInterface
import com.calberio.location.BaseLocationServices
import com.calberio.location.geofence.GeofenceManager
import com.calberio.location.google.GoogleLocationServices
import com.calberio.location.google.geofence.GoogleGeofenceManager
import org.koin.core.module.Module
import org.koin.dsl.module

class LocationModule : KoinModuleInterface {
    override fun koinModules(): List<Module> {
        return listOf(locationModule)
    }
}

internal val locationModule = module {
    // Each single binding gives one shared instance per Koin container for every injection of that
    // interface.
    single<BaseLocationServices> { GoogleLocationServices() }
    single<GeofenceManager> { GoogleGeofenceManager() }
}
