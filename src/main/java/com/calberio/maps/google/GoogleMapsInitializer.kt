/*
 * Asks Google Maps to use its newest renderer for an activity, and registers this same object as
 * the callback that is told which renderer was actually chosen.
 */
package com.calberio.maps.google

import android.app.Activity
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.calberio.log.Timber
import com.calberio.maps.DefaultMapsInitializer

class GoogleMapsInitializer : DefaultMapsInitializer, OnMapsSdkInitializedCallback {
    override fun initialize(activity: Activity) {
        MapsInitializer.initialize(activity, MapsInitializer.Renderer.LATEST, this)
    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        // The SDK can report either renderer, so each branch only logs at debug level which one
        // ended up in use.
        when (renderer) {
            MapsInitializer.Renderer.LATEST -> {
                Timber.d("New renderer :peepoCheer:")
            }
            MapsInitializer.Renderer.LEGACY -> {
                Timber.d("Legacy renderer :peepoCry:")
            }
        }
    }
}
