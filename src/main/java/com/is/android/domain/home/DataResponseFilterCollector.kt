/*
 * Filters a stream of store responses down to the ones that carry data, wrapping a downstream
 * collector so that loading and error states never reach it.
 */
package com.`is`.android.domain.home

import com.dropbox.android.external.store4.StoreResponse
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import kotlinx.coroutines.flow.FlowCollector

// Forwards only Data responses
class DataResponseFilterCollector(private val collector: FlowCollector<StoreResponse<List<IFavoriteSchedule<Any>>>>) :
    FlowCollector<StoreResponse<List<IFavoriteSchedule<Any>>>> {
    override suspend fun emit(value: StoreResponse<List<IFavoriteSchedule<Any>>>) {
        // Other response kinds produce no emission.
        when (value) {
            is StoreResponse.Data -> collector.emit(value)
            else -> Unit
        }
    }
}
