/*
 * Turns each avoided line from the repository into a journey request evict-line entry. An entry
 * whose conversion throws is logged and yields null, which mapNotNull drops, so the list may be
 * shorter than the input or empty.
 */
package com.calberio.route.domain

import com.calberio.log.Timber
import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.journey.toJourneyRequestEvictLine
import com.calberio.repository.journey.data.JourneyRepository

class GetAvoidLinesRequestUseCase(private val repository: JourneyRepository) {
   suspend operator fun invoke() : List<JourneyRequest.EvictLine>{
        return repository.getAvoidLines().mapNotNull {
           try {
             it.toJourneyRequestEvictLine()
            } catch (exception: Exception) {
               Timber.parser(AvoidLine::class.simpleName ?: "Unknown", it, exception)
               null
            }
        }
    }
}
