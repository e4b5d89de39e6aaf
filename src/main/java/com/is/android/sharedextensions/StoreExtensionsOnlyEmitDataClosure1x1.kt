/*
 * Holds one store response and, when invoked with a collector, emits the unwrapped value for Data
 * or defaultOnError for any Error.
 */
package com.`is`.android.sharedextensions

import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.FlowCollector

internal class StoreExtensionsOnlyEmitDataClosure1x1<T>(
    private val response: StoreResponse<T>,
    private val defaultOnError: T
) : suspend (FlowCollector<T>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>) {
        if (response is StoreResponse.Data) {
            collector.emit(response.value)
        } else if(response is StoreResponse.Error) {
            collector.emit(defaultOnError)
        }
    }
}
