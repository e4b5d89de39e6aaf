/*
 * Captures a chosen route date and returns a copy of each request it gets with only dateTime
 * replaced.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest

internal class RouteViewModelOnDateTimeSetClosure1x1(private val routeDate: JourneyRequest.RouteDateType) :
    (JourneyRequest) -> JourneyRequest {

    override fun invoke(updateParams: JourneyRequest): JourneyRequest {
        return updateParams.copy(
            dateTime = routeDate
        )
    }
}
