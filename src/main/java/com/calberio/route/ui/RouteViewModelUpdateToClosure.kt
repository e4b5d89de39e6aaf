/*
 * Swaps only the to field of a journey request for the new Poi, wrapped in JourneyRequest.To; copy
 * keeps every other field.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.place.Poi

/**
 * New updated [JourneyRequest] instance with [newTo] as to.
 */
internal class RouteViewModelUpdateToClosure(private val newTo: Poi) :
        (JourneyRequest) -> JourneyRequest {
    override fun invoke(updateParams: JourneyRequest): JourneyRequest {
        return updateParams.copy(to = JourneyRequest.To(newTo))
    }
}
