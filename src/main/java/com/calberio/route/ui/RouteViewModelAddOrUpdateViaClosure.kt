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
        // The list is mutated in place through apply, so the copy shares it with the incoming
        // request.
        val viaList =
            if (updateParams.viaList.size > viaIndex) updateParams.viaList.apply { this[viaIndex].poi = via } else updateParams.viaList.apply {
                add(
                    JourneyRequest.Via(via)
                )
            }

        return updateParams.copy(viaList = viaList)
    }
}
