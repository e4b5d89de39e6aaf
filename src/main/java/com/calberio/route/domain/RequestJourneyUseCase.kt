/*
 * Forwards a journey request for the given mode and parameters to the repository and returns
 * nothing itself.
 */
package com.calberio.route.domain

import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.repository.journey.data.JourneyRepository

class RequestJourneyUseCase(private val repository: JourneyRepository) {
    suspend operator fun invoke(mode: String, parameters: JourneyRequest) {
        repository.requestJourney(mode, parameters)
    }
}
