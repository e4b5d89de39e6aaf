package com.`is`.android.domain.usecases.recentjourney

import com.google.gson.Gson
import com.calberio.instantbase.model.trip.Journey
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.repository.journey.data.model.JourneyItem
import com.calberio.repository.journey.data.model.JourneyType

/**
 * Save a Journey as a recent Journey.
 * Journeys are serialized to JSON before saved locally, and can be fetched
 * via @GetRecentJourneysLocalUseCase
 */
class SaveJourneyAsRecentLocalUseCase(private val repository: JourneyRepository, private val gson: Gson) {
    suspend operator fun invoke(uuid: String, journey: Journey) {
        // Serialized with the same Gson used by GetRecentJourneysLocalUseCase, so both sides must
        // stay compatible.
        val serializedJourney = gson.toJson(journey)
        // Stored with type RECENT under the caller-supplied uuid.
        repository.saveRecentJourney(JourneyItem(uuid, serializedJourney, JourneyType.RECENT))
    }
}
