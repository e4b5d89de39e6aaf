/*
 * Adapts Google's MapView to the app's MapView by forwarding the view id and each lifecycle call
 * to one held Google view, which the host must drive in order from onCreate to onDestroy. Maps
 * reach callers only after passing through GoogleMapKit.wrap.
 */
package com.calberio.maps.google

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import com.calberio.maps.MapKit
import com.calberio.maps.MapView
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GoogleMapView(context: Context) : MapView {

    private val mapView = com.google.android.gms.maps.MapView(context)

    override fun get(): FrameLayout =
        mapView

    override var id: Int
        get() = mapView.id
        set(value) {
            mapView.id = value
        }

    override fun onCreate(bundle: Bundle?) {
        mapView.onCreate(bundle)
    }

    override fun onStart() {
        mapView.onStart()
    }

    override fun onResume() {
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
    }

    override fun onStop() {
        mapView.onStop()
    }

    override fun onDestroy() {
        mapView.onDestroy()
    }

    /**
     * Suspends until the Google view hands over its map, then resumes once with a newly wrapped
     * instance.
     */
    override suspend fun awaitMap(): MapKit =
        suspendCoroutine { cont ->
            mapView.getMapAsync {
                cont.resume(GoogleMapKit.wrap(it))
            }
        }

    override fun getMapAsync(block: (MapKit) -> Unit) {
        mapView.getMapAsync {
            block(GoogleMapKit.wrap(it))
        }
    }
}
