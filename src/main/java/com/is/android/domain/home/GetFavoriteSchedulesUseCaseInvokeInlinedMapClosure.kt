/*
 * Wraps a store flow as a flow of nullable DataSection values, mapping each response through
 * DataSectionMapCollector.
 */
package com.`is`.android.domain.home

import com.dropbox.android.external.store4.StoreResponse
import com.calberio.model.feature.homearoundme.DataSection
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetFavoriteSchedulesUseCaseInvokeInlinedMapClosure(
    private val flow: Flow<StoreResponse<List<IFavoriteSchedule<Any>>>>,
    private val gfsuc: GetFavoriteSchedulesUseCase
) :
    Flow<DataSection?> {
    override suspend fun collect(collector: FlowCollector<DataSection?>) {
        // Each collection builds its own mapping collector but shares the same gfsuc, so its
        // currentTimeData persists across collections.
        flow.collect(DataSectionMapCollector(collector, gfsuc))
    }
}
