/*
 * Builds a params-update function that sets the duration of one via entry, clearing it when
 * duration is null.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest

internal class RouteViewModelSetViaDurationClosure(private val viaIndex: Int, private val duration: Int?) : (JourneyRequest) -> JourneyRequest {
    override fun invoke(updateParams: JourneyRequest): JourneyRequest {
        val viaList = updateParams.viaList
        // The element at viaIndex is changed directly, so viaIndex must address an existing entry.
        viaList[viaIndex].duration = duration
        return updateParams.copy(
            viaList = viaList
        )
    }
}
