/*
 * Asks the repository to start a road map from the journey item with this id and modes string, and
 * returns its item, which may be null.
 */
package com.calberio.route.domain

import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.repository.journey.data.model.RoadmapJourneyItem

class StartRoadMapUseCase(private val repository: JourneyRepository) {
    operator fun invoke(modes: String, id: String): RoadmapJourneyItem? =
        repository.startRoadMapWithJourneyItem(modes, id)
}
