/*
 * Filters an untyped flow for the brand-zone flow wrapper. Any value that is not
 * StoreResponse.Data is dropped without being emitted.
 */
package com.calberio.homearoundme.ui.aroundme

import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.FlowCollector

// Forwards only StoreResponse.Data values to the downstream collector.
class BrandZoneDataCollector(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Data<*> matches any payload type, and the value is passed on still wrapped in
        // StoreResponse.
        if (value is StoreResponse.Data<*>) {
            collector.emit(value)
        }
    }
}
