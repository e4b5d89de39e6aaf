/*
 * Holds one store response and, when invoked with a collector, emits the unwrapped value only if
 * that response is Data; otherwise emits nothing.
 */
package com.`is`.android.sharedextensions

import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.FlowCollector

internal class StoreExtensionsEmitOnlyDataClosure1x1<T>(
    private val response: StoreResponse<T>
) : suspend (FlowCollector<T>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>) {
        if (response is StoreResponse.Data) {
            collector.emit(response.value)
        }
    }
}
