/*
 * Reads one stored journey by uuid and parses its JSON back into a Journey. It reads from the
 * recent entries when isRecent is true and from favorites otherwise.
 */
package com.`is`.android.domain.usecases.favoritejourney

import com.google.gson.Gson
import com.calberio.instantbase.model.trip.Journey
import com.calberio.repository.journey.data.JourneyRepository

class GetJourneyLocalUseCase(
    private val repository: JourneyRepository,
    private val gson: Gson
) {
    suspend operator fun invoke(uuid: String, isRecent: Boolean): Journey? =
        (if (!isRecent) repository.getFavoriteJourney(uuid)?.journey
        else repository.getRecentJourney(uuid)?.journey)

            ?.let {
                // A missing entry and unparsable JSON both yield null, and unlike the favorites
                // list, the parse failure is not logged.
                runCatching {
                    gson.fromJson(
                        it,
                        Journey::class.java
                    )
                }.getOrNull()
            }
}
