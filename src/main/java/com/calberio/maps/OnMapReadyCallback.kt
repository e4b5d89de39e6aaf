package com.calberio.maps

/**
 * Implement this interface to be notified when the fragment or view is ready.
 */
interface OnMapReadyCallback {

    /**
     * Called when the map is ready.
     */
    fun onMapReady(map: MapKit)
}
