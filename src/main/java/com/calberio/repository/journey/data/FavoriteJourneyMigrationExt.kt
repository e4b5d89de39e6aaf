/*
 * Adds each given legacy journey to the favorites through addFavoriteJourney, in a coroutine
 * launched on the caller's scope, so the call returns before the copying finishes.
 */
package com.calberio.repository.journey.data

import com.calberio.repository.journey.data.model.JourneyItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Function to migrate favorite old journey items
 */
fun JourneyRepository.migrateLegacyFavoriteJourneys(
    coroutineScope: CoroutineScope,
    journeys: List<JourneyItem>
) {
    coroutineScope.launch {
        journeys.forEach {
            addFavoriteJourney(it)
        }
    }
}
