package com.`is`.android.nornetor.domain

import com.`is`.android.nornetor.data.itinerary.ItineraryRepository
import com.`is`.android.nornetor.data.itinerary.model.ItineraryParams
import com.`is`.android.nornetor.data.itinerary.model.ItineraryParams.BikeProfile
import com.`is`.android.nornetor.data.itinerary.model.ItineraryParams.BikeType
import fr.nornetor.core.engine.Waypoint
import java.util.Date

class BikeGuidingSearchItineraryUseCase(
    private val itineraryRepository: ItineraryRepository
) {
    suspend operator fun invoke(
        dateOfArrival: Date?=null,
        dateOfDeparture: Date?=null,
        departure: Pair<Double, Double>, arrival: Pair<Double, Double>,
        waypoints: List<Pair<Double, Double>>?=null,
        bikeProfile: BikeProfile?=null,
        bikeType: BikeType?=null,
        criterion: String
    ): String {

        // Every search allows a U-turn at both ends and a fallback if the search fails; callers
        // cannot turn these off.
        val itineraryParameter = ItineraryParams(
            allowUTurnAtStart = true,
            allowUTurnAtEnd = true,
            fallbackOnFailureAllowed = true,
            dateOfArrival = dateOfArrival,
            dateOfDeparture = dateOfDeparture,
            departurePoint = Waypoint("", departure.first, departure.second),
            arrivalPoint = Waypoint("", arrival.first, arrival.second),
            intermediatePoints = waypoints?.map {
                Waypoint("", it.first, it.second)
            }?.toMutableList(),
            bikeType = bikeType?.name,
            bikeProfile = bikeProfile?.name,
            bikeAverageSpeed = getBikeAverageSpeed(bikeProfile),
        )

        return itineraryRepository.searchItinerary(
            parameters = itineraryParameter,
            criterion = criterion
        )
    }

    /**
     * Average speed used for the search, picked from the profile; a null profile gets the same 16
     * as MEDIAN.
     */
    private fun getBikeAverageSpeed(bikeProfile: BikeProfile?): Int {
        return when (bikeProfile) {
            BikeProfile.BEGINNER -> 13
            BikeProfile.MEDIAN -> 16
            BikeProfile.EXPERT -> 20
            // VTT shares the EXPERT speed of 20.
            BikeProfile.VTT -> 20
            BikeProfile.VAE -> 25
            else -> 16
        }
    }
}
