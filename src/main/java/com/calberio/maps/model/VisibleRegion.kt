/*
 * Exposes the visible map area as a LatLngBounds.
 */
package com.calberio.maps.model

interface VisibleRegion {
    fun getLatLngBounds(): LatLngBounds
}
