/*
 * Builds one list of avoid items from the repository's avoided lines and avoided stops, converting
 * each through its mapper. Any entry whose conversion throws is logged and left out, and the
 * result is always a success, even when it is empty.
 */
package com.calberio.route.domain

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.route.data.journey.model.AvoidItem
import com.calberio.route.data.journey.model.toAvoidLineItem
import com.calberio.route.data.journey.model.toAvoidStopItem

class GetAvoidItemsUseCase(private val repository: JourneyRepository) {
    suspend operator fun invoke() : Result<List<AvoidItem>> {

        // Process AvoidLines
        val list = mutableListOf<AvoidItem>()
        // Items are added to list as a side effect, lines first and then stops, so the returned
        // list keeps that order.
        repository.getAvoidLines().mapNotNull {
            try {
                list.add(it.toAvoidLineItem())
            } catch (exception: Exception) {
                Timber.parser(AvoidLine::class.simpleName ?: "Unknown", it, exception)
                null
            }
        }

        // Process Stops
        repository.getAvoidedStops().mapNotNull {
            try {
                list.add(it.toAvoidStopItem())
            } catch (exception: Exception) {
                Timber.parser(AvoidStop::class.simpleName ?: "Unknown", it, exception)
                null
            }
        }

        return Result.Success(list)
    }
}
