package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest

/**
 * Removes the via at index, and a one-entry list is cleared whatever the index.
 */
internal class RouteViewModelRemoveViaClosure(private val index: Int) : (JourneyRequest) -> JourneyRequest {
    override fun invoke(updateParams: JourneyRequest): JourneyRequest {
        // The list is mutated in place through apply, so the copy shares it with the incoming
        // request.
        val viaList =
            if (updateParams.viaList.size == 1) updateParams.viaList.apply { clear() } else updateParams.viaList.apply {
                removeAt(
                    index
                )
            }
        return updateParams.copy(
            viaList = viaList
        )
    }

}
