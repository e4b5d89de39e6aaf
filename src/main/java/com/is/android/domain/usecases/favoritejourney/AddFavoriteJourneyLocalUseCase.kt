/*
 * Stores a journey as a favorite, keyed by the uuid the caller passes in.
 */
package com.`is`.android.domain.usecases.favoritejourney

import com.google.gson.Gson
import com.calberio.instantbase.model.trip.Journey
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.repository.journey.data.model.JourneyItem
import com.calberio.repository.journey.data.model.JourneyType

class AddFavoriteJourneyLocalUseCase(private val repository: JourneyRepository, private val gson: Gson) {
    suspend operator fun invoke(uuid: String, journey: Journey) {
        // The journey is saved as a Gson JSON string tagged FAVORITE, which the getters in this
        // package parse back with Gson.
        repository.addFavoriteJourney(JourneyItem(uuid, gson.toJson(journey), JourneyType.FAVORITE))
    }
}
