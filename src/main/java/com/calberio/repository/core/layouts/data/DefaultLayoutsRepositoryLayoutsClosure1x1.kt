/*
 * Acts as a suspending fetch block that asks the remote source for layout items, passing the
 * locally stored last update value, and emits exactly one FetcherResult to the collector. A
 * successful response is converted through the layout delegate together with the network's brand
 * map. A 304 error falls back to the locally cached layout, and anything else emits an error
 * message.
 */
package com.calberio.repository.core.layouts.data

import com.dropbox.android.external.store4.FetcherResult
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull
import com.calberio.model.core.data.layouts.LayoutItems
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeoutOrNull

internal class DefaultLayoutsRepositoryLayoutsClosure1x1(
    private val repository: DefaultLayoutsRepository
) : suspend (FlowCollector<FetcherResult<LayoutItems>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<FetcherResult<LayoutItems>>) {
        val result = repository.remote.getLayoutItems(repository.local.lastLayoutUpdate)
        val maybeLayout = result.getOrNull()
        if (maybeLayout != null) {
            collector.emit(
                FetcherResult.Data(
                    repository.layoutItemsDelegate.convertLayoutItems(
                        maybeLayout,
                        repository.appNetworkManager.network.brands
                    )
                )
            )
        } else if (result is Result.Error && result.code == 304) {
            // Not modified: fall back to the locally cached layout
            val cachedLayout = withTimeoutOrNull(1000, DefaultLayoutsRepositoryLayoutsLocalDataClosure1x1x1(repository))
            if (cachedLayout != null) {
                collector.emit(FetcherResult.Data(cachedLayout))
            } else {
                collector.emit(
                    FetcherResult.Error.Message(
                        "Server said we already have the latest layout, but nothing found in cache.",
                    )
                )
            }
        } else {
            collector.emit(FetcherResult.Error.Message("no data"))
        }
    }
}
