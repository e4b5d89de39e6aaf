/*
 * Swaps the origin and destination of a journey request, rebuilding each end only from the other
 * end's poi.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest

internal object RouteViewModelSwapFromToClosure : (JourneyRequest) -> JourneyRequest {
    override fun invoke(updateParams: JourneyRequest): JourneyRequest {
        // If the old "to" or its poi is null, the new "from" becomes null, and the reverse.
        val newFrom = updateParams.to?.poi?.let { JourneyRequest.From(it) }
        val newTo = updateParams.from?.poi?.let { JourneyRequest.To(it) }
        return updateParams.copy(from = newFrom, to = newTo)
    }
}
