/*
 * Forwards a held store response only if it is Data whose origin is the Fetcher, and records that
 * in a flag shared with StoreExtensionsWaitForRemoteForeverClosure1x2.
 */
package com.`is`.android.sharedextensions

import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicReference

internal class StoreExtensionsWaitForRemoteForeverClosure1x1<T>(
    private val response: StoreResponse<T>,
    private val didEmit: AtomicReference<Boolean?>
) : suspend (FlowCollector<StoreResponse<T>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<StoreResponse<T>>) {
        // Data from any other origin is dropped and leaves the flag untouched.
        if (response is StoreResponse.Data && response.origin == ResponseOrigin.Fetcher) {
            // Set before emitting, so the shared flag already reads true while the collector runs.
            didEmit.set(true)
            collector.emit(response)
        }
    }
}
