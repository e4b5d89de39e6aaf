/*
 * Adapts a flow of LatLng events into a cold flow of optional addresses: each collect subscribes
 * to source and wraps the downstream collector in a geocoding collector, so every event yields one
 * address or null, in order.
 */
package com.calberio.homearoundme.ui.home.search

import android.location.Address
import com.calberio.maps.model.LatLng
import com.calberio.sdk.result.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * un [Flow] d'[Address] à partir d'un [Flow] d'[Event] de [LatLng]
 */
class ProximityV2MapDelegateSpecialInlinedMapClosure(
    private val source: Flow<Event<LatLng>>,
    private val proximityV2MapDelegate: ProximityV2MapDelegate
) : Flow<Address?> {
    override suspend fun collect(collector: FlowCollector<Address?>) {
        source.collect(ProximityV2MapDelegateGeocodeCollector(
            downstream = collector,
            proximityV2MapDelegate = proximityV2MapDelegate
        ))
    }
}
