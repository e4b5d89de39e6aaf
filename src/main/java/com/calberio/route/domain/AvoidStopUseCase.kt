/*
 * Forwards an AvoidStop to JourneyRepository.avoidStop and suspends until that call returns; it
 * keeps no state.
 */
package com.calberio.route.domain

import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.repository.journey.data.JourneyRepository

internal class AvoidStopUseCase(
    private val repository: JourneyRepository
) {

    suspend operator fun invoke(avoidStop : AvoidStop) {
       repository.avoidStop(avoidStop)
    }
}
