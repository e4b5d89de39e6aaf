/*
 * Builds an itinerary search for a bike trip from coordinate pairs, optional dates, optional via
 * points and an optional rider profile and bike type. It hands the ItineraryParams and the
 * criterion to ItineraryRepository.searchItinerary and returns that call's nullable String
 * unchanged. The average speed is derived from the profile by getBikeAverageSpeed.
 */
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
    /**
     * Both dates may be null, and neither is checked here.
     */
    suspend operator fun invoke(
        arrival: Date?=null,
        departure: Date?=null,
        from: Pair<Double, Double>, to: Pair<Double, Double>,
        waypoints: List<Pair<Double, Double>>?=null,
        bikeProfile: BikeProfile?=null,
        bikeType: BikeType?=null,
        criterion: String
    ): String? {

        // Each pair is read as first then second into a Waypoint with an empty label; the profile
        // goes in both by enum name and as a speed.
        val itineraryParameter = ItineraryParams(
            dateOfArrival = arrival,
            dateOfDeparture = departure,
            departure = Waypoint("", from.first, from.second),
            arrival = Waypoint("", to.first, to.second),
            waypoints = waypoints?.map {
                // A null waypoints list stays null; otherwise the pairs map in order to a mutable
                // list.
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
