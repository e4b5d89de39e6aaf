package com.`is`.android.sharedextensions

import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * According to [StoreResponse.dataOrNull] but for use within a FlowCollector<T>.emit(response: StoreResponse<T>) <br>
 * Emit [defaultValue] if we have no value to give back (Loading, NoNew, Exception, etc.). <br>*/
public class KeepOnlyDataCollector<T>(
    private val collector: FlowCollector<T>,
    private val defaultValue: T
) : FlowCollector<StoreResponse<T>> {
    /**
     * The when has no else branch, so a new StoreResponse subtype fails to compile here instead of
     * silently falling back to defaultValue.
     */
    override suspend fun emit(value: StoreResponse<T>) = collector.emit(
        when (value) {
            is StoreResponse.Data -> value.value
            is StoreResponse.Loading,
            is StoreResponse.NoNewData,
            is StoreResponse.Error.Exception,
            is StoreResponse.Error.Message -> defaultValue
        }
    )
}
