/*
 * Turns each avoided stop from the repository into a journey request evict-stop entry, keeping
 * input order. A stop whose conversion throws is logged and yields null, so mapNotNull drops it
 * from the list.
 */
package com.calberio.route.domain

import com.calberio.log.Timber
import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.journey.toJourneyRequestEvictStop
import com.calberio.repository.journey.data.JourneyRepository

class GetAvoidStopsRequestUseCase(private val repository: JourneyRepository) {
    suspend operator fun invoke() : List<JourneyRequest.EvictStop>{
        return repository.getAvoidedStops().mapNotNull {
            try {
                it.toJourneyRequestEvictStop()
            } catch (exception: Exception) {
                Timber.parser(AvoidStop::class.simpleName ?: "Unknown", it, exception)
                null
            }
        }
    }
}
