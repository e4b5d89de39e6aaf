/*
 * Removes the favorite journey stored under the given uuid, the same key the add use case writes.
 */
package com.`is`.android.domain.usecases.favoritejourney

import com.calberio.repository.journey.data.JourneyRepository

class DeleteFavoriteJourneyLocalUseCase(private val repository: JourneyRepository) {
    suspend operator fun invoke(uuid: String) {
        repository.deleteFavoriteJourney(uuid)
    }
}
