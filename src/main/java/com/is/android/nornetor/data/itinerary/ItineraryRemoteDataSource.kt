/*
 * Wraps the SDK's itinerary client in a suspending call that returns an itinerary id, and keeps
 * the fetched itineraries and the selected one in memory. Construction runs SDK setup with an API
 * key from resources, and runCatching swallows any failure there. loadItinerary first scans the
 * cached list for a match. On a miss it clears the cache, requests fresh itineraries and resumes
 * the coroutine from the client callback.
 */
package com.`is`.android.nornetor.data.itinerary

import android.content.Context

import com.calberio.log.Timber
import com.`is`.android.nornetor.R

import fr.nornetor.core.NornetorSdk
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryRequest
import fr.nornetor.core.itinerary.webservices.ItineraryClient
import fr.nornetor.core.itinerary.webservices.ItineraryClientCallback

import okhttp3.Response

import kotlin.coroutines.suspendCoroutine

class ItineraryRemoteDataSource(context: Context) {

    private val client: ItineraryClient = NornetorSdk.getItineraryClient()
    val itineraries: MutableList<Itinerary> = mutableListOf()
    var currentItinerary: Itinerary? = null
        get() = field
        set (value) {
            field = value
        }

    init {
        kotlin.runCatching { NornetorSdk.setup(context, context.getString(R.string.nornetor_api_key)) }
    }

    // Reuses a cached itinerary that starts at the first waypoint, ends at a later one and has the requested type
    suspend fun loadItinerary(itineraryRequest: ItineraryRequest, defaultCriteria: String): String =
        itineraries.firstOrNull {
            (itineraryRequest.waypoints.indexOfFirst { waypoint ->
                waypoint.hasSameLocation(
                    it.departure
                )
            } == 0) &&
            (itineraryRequest.waypoints.indexOfFirst { waypoint ->
                waypoint.hasSameLocation(
                    it.arrival
                )
            } > 0) &&
                    (it.type == defaultCriteria)
        }?.let {
            // The return leaves loadItinerary itself, not just the let block, so a cache hit never
            // reaches the network branch.
            currentItinerary = it
            return it.id
        } ?: suspendCoroutine { continuation ->
            itineraries.clear()
            client.loadItineraries(itineraryRequest, object : ItineraryClientCallback<List<Itinerary>> {
                override fun failure(response: Response?, throwable: Throwable?) {
                    // Failure resumes with an empty string rather than an exception, so callers
                    // get "" as the id and never a thrown error from here.
                    continuation.resumeWith(Result.success(""))
                    Timber.e(throwable)
                }

                override fun success(response: List<Itinerary>?) {
                    response?.also { itineraries.addAll(it) }
                    // Prefers the first itinerary whose type equals defaultCriteria and otherwise
                    // takes the first one of any type. A null or empty response leaves
                    // currentItinerary null and yields "".
                    currentItinerary = response?.firstOrNull { it.type == defaultCriteria }
                        ?: response?.firstOrNull()
                    continuation.resumeWith(Result.success(currentItinerary?.id ?: ""))
                }
            })
        }
}
