/*
 * Loads every stored favorite journey and pairs each uuid with its Journey, parsed back from JSON.
 */
package com.`is`.android.domain.usecases.favoritejourney

import com.google.gson.Gson
import com.calberio.instantbase.model.trip.Journey
import com.calberio.log.Timber
import com.calberio.repository.journey.data.JourneyRepository

class GetFavoriteJourneysLocalUseCase(
    private val repository: JourneyRepository,
    private val gson: Gson
) {
    suspend operator fun invoke(): List<Pair<String, Journey>> = repository.getFavoriteJourneys()
        .mapNotNull {
            // If Gson cannot parse an entry's JSON, the entry is logged and then dropped by
            // mapNotNull, so one bad row does not fail the whole list.
            runCatching {
                Pair(
                    it.uuid,
                    gson.fromJson(
                        it.journey,
                        Journey::class.java
                    )
                )
            }
                .onFailure {
                    Timber.d(it)
                }
                .getOrNull()
        }
}
