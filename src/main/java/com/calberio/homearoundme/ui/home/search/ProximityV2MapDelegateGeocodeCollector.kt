/*
 * Turns each Event of a LatLng into at most one Address: emit geocodes the event's coordinates
 * through the delegate's geocoder and forwards the result downstream, one emission per event.
 */
package com.calberio.homearoundme.ui.home.search

import android.location.Address
import com.calberio.maps.model.LatLng
import com.calberio.sdk.result.Event
import kotlinx.coroutines.flow.FlowCollector

class ProximityV2MapDelegateGeocodeCollector(
    private val downstream: FlowCollector<Address?>,
    private val proximityV2MapDelegate: ProximityV2MapDelegate
) : FlowCollector<Event<LatLng>> {
    override suspend fun emit(value: Event<LatLng>) {
        val latLng: LatLng = value.peekContent()
        val addresses = proximityV2MapDelegate.geocoder.getFromLocationSuspending(latLng.latitude, latLng.longitude, 1)
        // Null when no address matched.
        downstream.emit(addresses.firstOrNull())
    }
}
