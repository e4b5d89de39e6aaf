package com.calberio.maps

import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * Lifecycle calls are meant to be forwarded from the hosting component in the same order as its
 * own callbacks.
 */
interface MapView {
    var id: Int

    /**
     * Suspends until the map instance is available. getMapAsync offers the same result through a
     * callback.
     */
    suspend fun awaitMap(): MapKit
    fun getMapAsync(block: (MapKit) -> Unit)
    fun get(): FrameLayout

    fun onCreate(savedInstanceState: Bundle?)
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()


    /**
     * The qualifier string has to match the name the MapView definition is registered under in
     * koin, or resolution fails.
     */
    companion object {

        const val MAP_VIEW_KOIN_QUALIFIER = "MAP_VIEW_KOIN_QUALIFIER"

        /**
         * Resolves a [MapView] through koin, using the [MAP_VIEW_KOIN_QUALIFIER] qualifier and
         * passing [context] as definition parameter.
         *
         * @param componentCallbacks callback of current component (generally an activity or a fragment)
         * @param context current context linked to the current component
         *
         * @return the resolved [MapView]
         */
        fun get(componentCallbacks: ComponentCallbacks, context: Context) =
            componentCallbacks.getDefaultScope().get<MapView>(qualifier = named(MAP_VIEW_KOIN_QUALIFIER)) {
                // The context is passed as the definition's only parameter, so the registered
                // factory has to take a single Context.
                parametersOf(
                    context
                )
            }
    }
}
