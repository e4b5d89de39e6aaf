package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.place.Poi

/**
 * Replaces the via at viaIndex when that slot exists; otherwise appends a new via to the end of
 * the list.
 */
internal class RouteViewModelAddOrUpdateViaClosure(private val viaIndex: Int, private val via: Poi) :
    (JourneyRequest) -> JourneyRequest {

    override fun invoke(updateParams: JourneyRequest): JourneyRequest {
        // The copy gets its own list; an updated via entry is still the incoming request's object.
        val viaList =
            if (updateParams.viaList.size > viaIndex) updateParams.viaList.apply { this[viaIndex].poi = via } else updateParams.viaList.toMutableList().apply {
                add(
                    JourneyRequest.Via(via)
                )
            }

        return updateParams.copy(viaList = viaList)
    }
}
