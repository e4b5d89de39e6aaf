/*
 * Wraps a store flow so that collectors only see responses that carry data.
 */
package com.`is`.android.domain.home

import com.dropbox.android.external.store4.StoreResponse
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetFavoriteSchedulesUseCaseInvokeInlinedFilterClosure(private val flow: Flow<StoreResponse<List<IFavoriteSchedule<Any>>>>) :
    Flow<StoreResponse<List<IFavoriteSchedule<Any>>>> {
    /**
     * Nothing runs until collect is called, and each call collects the wrapped flow again with a
     * new filter collector around the caller's.
     */
    override suspend fun collect(collector: FlowCollector<StoreResponse<List<IFavoriteSchedule<Any>>>>) {
        flow.collect(DataResponseFilterCollector(collector))
    }
}
