/*
 * Maps each emission of the repository's journey flow for the given mode into the item container.
 * Null and error emissions pass through unchanged, and only successful data is converted.
 */
package com.calberio.route.domain

import com.calberio.core.utilities.result.Result
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.route.data.journey.model.JourneyItemsContainer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetJourneyUseCase(private val repository: JourneyRepository) {
    operator fun invoke(mode: String): Flow<com.calberio.core.utilities.result.Result<JourneyItemsContainer>?> {
        return repository.getJourney(mode).map { result ->
            when (result) {
                // A null emission stays null and does not become an error.
                null -> null
                is com.calberio.core.utilities.result.Result.Error -> result
                is com.calberio.core.utilities.result.Result.Success -> {
                    Result.Success(result.data.toJourneyGroupContainer())
                }
            }
        }
    }
}
