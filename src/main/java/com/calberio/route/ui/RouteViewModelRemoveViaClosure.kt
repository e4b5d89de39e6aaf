/*
 * Removes the via at a captured index from a copy of the request's via list.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest

internal class RouteViewModelRemoveViaClosure(private val index: Int) : (JourneyRequest) -> JourneyRequest {
    override fun invoke(updateParams: JourneyRequest): JourneyRequest {
        // The copy gets its own list; the incoming request keeps its vias.
        val viaList =
            if (updateParams.viaList.size == 1) updateParams.viaList.toMutableList().apply { clear() } else updateParams.viaList.toMutableList().apply {
                // Index must lie inside the list or removeAt throws; with exactly one via, the
                // list is cleared whatever the index.
                removeAt(
                    index
                )
            }
        return updateParams.copy(
            viaList = viaList
        )
    }

}
