/*
 * Wraps a downstream collector of store responses and filters what reaches it, never changing a
 * forwarded value.
 */
package com.`is`.android.sharedextensions

import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.FlowCollector

// Forwards every response except Loading.
public class SkipMemoryCollector<T>(
    private val collector: FlowCollector<StoreResponse<T>>
) : FlowCollector<StoreResponse<T>> {
    override suspend fun emit(value: StoreResponse<T>) {
        // Data, NoNewData and both Error kinds pass through unchanged.
        if (value !is StoreResponse.Loading) {
            collector.emit(value)
        }
    }
}
