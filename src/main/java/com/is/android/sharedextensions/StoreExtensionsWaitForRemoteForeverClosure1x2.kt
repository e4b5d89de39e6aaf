/*
 * When invoked with a collector and a nullable throwable, emits a single "No data" error message
 * with Fetcher origin unless the shared flag shows fetched data was already emitted.
 */
package com.`is`.android.sharedextensions

import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicReference

internal class StoreExtensionsWaitForRemoteForeverClosure1x2<T>(
    private val didEmit: AtomicReference<Boolean?>
) : suspend (FlowCollector<StoreResponse<T>>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<StoreResponse<T>>, e: Throwable?) {
        // The flag is nullable, so null and false both count as nothing emitted; the throwable e
        // is not consulted, so the outcome depends only on the flag.
        if (didEmit.get() != true) {
            collector.emit(
                StoreResponse.Error.Message(
                    message = "No data",
                    origin = ResponseOrigin.Fetcher
                )
            )
        }
    }
}
