package com.`is`.android.sharedextensions

import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [StoreResponse] with [mapData] before emitting it to the wrapped collector.
 * */
public class MapDataCollector<T, R>(
    private val collector: FlowCollector<StoreResponse<R>>,
    private val block: suspend (T) -> R
) : FlowCollector<StoreResponse<T>> {
    /**
     * Every response is forwarded; only the data of Data responses goes through block, and other
     * kinds pass unchanged.
     */
    override suspend fun emit(value: StoreResponse<T>) {
        collector.emit(value.mapData(block))
    }
}
