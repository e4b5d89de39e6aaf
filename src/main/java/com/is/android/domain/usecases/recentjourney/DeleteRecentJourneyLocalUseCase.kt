package com.`is`.android.domain.usecases.recentjourney

import com.calberio.repository.journey.data.JourneyRepository

/**
 * Delete a specific recent journey saved locally
 */
class DeleteRecentJourneyLocalUseCase(private val repository: JourneyRepository) {
    /**
     * Removes the locally saved recent journey matching this uuid.
     */
    suspend operator fun invoke(uuid: String) {
        repository.deleteRecentJourney(uuid)
    }
}
