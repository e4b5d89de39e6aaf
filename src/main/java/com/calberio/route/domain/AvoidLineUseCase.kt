/*
 * Forwards an AvoidLine to JourneyRepository.avoidLine and suspends until that call returns; it
 * keeps no state.
 */
package com.calberio.route.domain

import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.repository.journey.data.JourneyRepository

internal class AvoidLineUseCase(
    private val repository: JourneyRepository
) {

    suspend operator fun invoke( avoidLine : AvoidLine) {
        repository.avoidLine(avoidLine)
    }
}
