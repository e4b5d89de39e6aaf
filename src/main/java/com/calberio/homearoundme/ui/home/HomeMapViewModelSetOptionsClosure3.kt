/*
 * Marker click listener that publishes the tagged map item as a click event through the view
 * model, but only for full markers.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.maps.MapKit
import com.calberio.maps.model.Marker
import com.calberio.sdk.result.Event

internal class HomeMapViewModelSetOptionsClosure3(
    private val kit: MapKit,
    private val model: HomeMapViewModel
) : MapKit.OnMarkerClickListener {

    override fun onMarkerClick(marker: Marker): Boolean {
        // Any MapItem tag returns true, marking the click handled even when nothing is published,
        // and other tags return false.
        return when (val item = marker.tag) {
            is MapItem -> {
                if (item.markerType == MapItem.MarkerType.FULL) model._markerClicked.value = Event(item)
                true
            }
            else -> false
        }
    }
}
