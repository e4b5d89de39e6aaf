/*
 * Wraps a flow so that each collection routes upstream values through BrandZoneDataCollector,
 * keeping only StoreResponse.Data values.
 */
package com.calberio.homearoundme.ui.aroundme

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AroundMeDetailBottomSheetViewModelGetBrandZoneInvokeSuspendInlinedFilterIsInstanceClosure3x1(
    private val stream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        stream.collect(BrandZoneDataCollector(collector))
    }
}
