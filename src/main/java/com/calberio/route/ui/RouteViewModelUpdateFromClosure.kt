/*
 * Swaps only the from field of a journey request for the new Poi, wrapped in JourneyRequest.From;
 * copy keeps every other field.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.place.Poi

/**
 * New updated [JourneyRequest] instance with [newFrom] as from.
 */
internal class RouteViewModelUpdateFromClosure(private val newFrom: Poi) : (JourneyRequest) -> JourneyRequest {
    override fun invoke(updateParams: JourneyRequest): JourneyRequest {
        return updateParams.copy(from = JourneyRequest.From(newFrom))
    }
}
