/*
 * Picks the screen a saved journey opens and returns its destination name paired with an argument
 * Bundle. invoke loads the recent or favourite entry by uuid and parses its stored JSON into a
 * Journey. It chooses the route screen, with a freshly built JourneyRequest, only when four
 * conditions hold: the departure is past, both ends have coordinates, and the network allows
 * itinerary search. Otherwise the roadmap gets the uuid under the key that matches the list the
 * entry came from. Any failure, such as an unknown uuid or unreadable JSON, is returned as
 * Result.Error rather than thrown.
 */
package com.calberio.route.domain.localjourney

import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.bundleOf
import com.calberio.core.util.Feature
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.route.GetJourneyTargetUseCase
import com.calberio.instantbase.model.stop.Stop
import com.calberio.instantbase.model.trip.Journey
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Poi
import com.calberio.repository.core.data.transport.trippreferences.TripPreferences
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.route.R
import com.google.gson.Gson
import java.util.Date
import kotlinx.coroutines.flow.firstOrNull

/**
 * Where a saved (favourite or recent) journey opens: its roadmap while the journey is still ahead,
 * or the route screen searching the same trip again once its departure has passed.
 */
internal class GetJourneyTargetUseCaseImpl(
    private val journeyRepository: JourneyRepository,
    private val preferences: SharedPreferences,
    private val resources: Resources,
    private val appNetworkManager: AppNetworkManager,
    private val gson: Gson,
    private val tripPreferences: TripPreferences,
) : GetJourneyTargetUseCase {

    override suspend fun invoke(uuid: String, isRecentJourney: Boolean): Result<Pair<String, Bundle>?> = try {
        val item = (if (isRecentJourney) journeyRepository.getRecentJourney(uuid) else journeyRepository.getFavoriteJourney(uuid))
            ?: throw NoSuchElementException("No saved journey $uuid")
        val journey = gson.fromJson(item.journey, Journey::class.java)
        val departure: Date? = journey.realStartDate
        val from = journey.from?.toPoi()
        val to = journey.to?.toPoi()
        // A network without itinerary search keeps the saved roadmap, even for a past journey
        val canSearchAgain = appNetworkManager.network.layouts.itinerary.isNotEmpty()
        // A journey with no realStartDate, or with a stop lacking lat or lon, falls through to the
        // roadmap even when it lies in the past. Date() is the current time, so a departure at
        // 08:00 checked at 09:00 counts as past.
        if (departure != null && departure.before(Date()) && from != null && to != null && canSearchAgain) {
            Result.success(Feature.Route.ROUTE_FRAGMENT to bundleOf(Feature.Route.INTENT_PARAM to journeyRequest(from, to)))
        } else {
            val key = if (isRecentJourney) Feature.RoadMap.INTENT_RECENT_JOURNEY_UUID else Feature.RoadMap.INTENT_FAVORITE_JOURNEY_UUID
            Result.success(Feature.RoadMap.ROAD_MAP_FRAGMENT to bundleOf(key to uuid))
        }
    } catch (e: Exception) {
        Result.Error(e)
    }

    /**
     * The same trip, leaving now, with the user's current journey settings.
     */
    private suspend fun journeyRequest(from: Poi, to: Poi): JourneyRequest {
        // When the preferences flow yields nothing, a default TripPlanner supplies the bike and
        // walk profiles, the accessibility flag and the excluded modes.
        val tripPlanner = tripPreferences.tripPlanner.firstOrNull() ?: TripPlanner()
        return JourneyRequest(
            from = JourneyRequest.From(from),
            to = JourneyRequest.To(to),
            bike = JourneyRequest.Bike(tripPlanner.bikeProfile.id.toString()),
            accessible = tripPlanner.wheelchairAccessible,
            criterion = preferences.getString("pref_criterion", null) ?: resources.getString(R.string.default_criterion),
            excludedModes = tripPlanner.excludedModes.mapNotNull { it.mode },
            walk = JourneyRequest.Walk(tripPlanner.walkProfile.id.toString()),
            car = JourneyRequest.Car(preferences.getBoolean("pref_avoid_tolls", false)),
        )
    }

    /**
     * A stop without lat or lon gives no Poi, which keeps invoke from searching again. A missing
     * name becomes an empty string.
     */
    private fun Stop.toPoi(): Poi? {
        val lat = lat ?: return null
        val lon = lon ?: return null
        return Poi(name = name ?: "", city = city, postalCode = postCode, address = address, latLng = LatLng(lat, lon))
    }
}
