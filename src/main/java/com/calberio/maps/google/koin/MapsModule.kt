/*
 * Registers the Google Maps implementations behind the app's map abstractions in one Koin module,
 * which MapsModule returns from koinModules. Callers resolve either map fragment by its qualifier
 * and may pass MapOptions, while the initializer and the map view are singletons.
 */
package com.calberio.maps.google.koin

import android.content.Context
import androidx.fragment.app.Fragment
import com.calberio.core.koin.KoinModuleInterface
import com.calberio.maps.DefaultMapsInitializer
import com.calberio.maps.MapOptions
import com.calberio.maps.MapView
import com.calberio.maps.SupportMapFragment
import com.calberio.maps.SupportNestedScrollMapFragment
import com.calberio.maps.google.GoogleMapView
import com.calberio.maps.google.GoogleMapsInitializer
import com.calberio.maps.google.GoogleSupportMapFragment
import com.calberio.maps.google.GoogleSupportNestedScrollMapFragment
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

class MapsModule : KoinModuleInterface {
    override fun koinModules(): List<Module> {
        return listOf( mapsModule)
    }
}

val mapsModule = module {

    factory<Fragment>(named(SupportMapFragment.QUALIFIER)) {
        // getOrNull lets the fragment be resolved without parameters, in which case newInstance
        // receives null options; a new fragment is built on every request.
        val options = it.getOrNull<MapOptions>(MapOptions::class)
        GoogleSupportMapFragment.newInstance(options)
    }

    factory<Fragment>(named(SupportNestedScrollMapFragment.QUALIFIER)) {
        val options = it.getOrNull<MapOptions>(MapOptions::class)
        GoogleSupportNestedScrollMapFragment.newInstance(options)
    }

    // A single initializer instance is shared by every caller.
    single<DefaultMapsInitializer> { GoogleMapsInitializer() }

    // The context is passed as the first definition parameter
    single<MapView>(named(MapView.MAP_VIEW_KOIN_QUALIFIER)) { (context: Context) ->
        GoogleMapView(context)
    }
}
