/*
 * Reads locally stored recent journeys and turns each stored JSON string back into a Journey
 * paired with its uuid.
 */
package com.`is`.android.domain.usecases.recentjourney

import com.google.gson.Gson
import com.calberio.instantbase.model.trip.Journey
import com.calberio.repository.journey.data.JourneyRepository

/**
 * Fetch all Journeys saved locally as a List<Pair<uuid: String, Journey>>
 */
class GetRecentJourneysLocalUseCase(
    private val repository: JourneyRepository,
    private val gson: Gson
) {
    suspend operator fun invoke(): List<Pair<String, Journey>> {
        // Entries whose JSON fails to parse are dropped by mapNotNull rather than failing the
        // whole list.
        return repository.getRecentJourneys().mapNotNull { journeyItem ->
            runCatching { journeyItem.uuid to gson.fromJson(journeyItem.journey, Journey::class.java) }
                .getOrNull()
        }
    }
}
