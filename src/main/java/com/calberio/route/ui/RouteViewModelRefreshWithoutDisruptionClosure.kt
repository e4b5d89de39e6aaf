/*
 * Stateless singleton update that copies a journey request with avoidDisruption set to true and
 * other fields unchanged.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest

internal object RouteViewModelRefreshWithoutDisruptionClosure :
    (JourneyRequest) -> JourneyRequest {

    override fun invoke(updateParams: JourneyRequest): JourneyRequest {
        return updateParams.copy(
            avoidDisruption = true
        )
    }
}
