/*
 * Builds a request from search parameters for the data source and exposes its current itinerary,
 * including the bike section's geometry as latitude/longitude pairs.
 */
package com.`is`.android.nornetor.data.itinerary

import com.`is`.android.nornetor.data.itinerary.model.ItineraryParams

import fr.nornetor.core.itinerary.Itinerary

class ItineraryRepository(private val dataSource: ItineraryRemoteDataSource) {

    suspend fun searchItinerary(parameters: ItineraryParams, criterion: String): String? =
        runCatching {
            // A null request returns null from searchItinerary without loading, and an exception
            // thrown while loading also yields null.
            dataSource.loadItinerary(parameters.toItineraryRequest() ?: return null, criterion)
        }.getOrNull()

    val currentItinerary: Itinerary?
        get() = dataSource.currentItinerary

    fun getItineraryPoints(): MutableList<List<Pair<Double, Double>>> =
        mutableListOf<List<Pair<Double, Double>>>().also { result ->
            dataSource.currentItinerary?.also {
                val points = mutableListOf<Pair<Double, Double>>()
                it.sections.firstOrNull { it.isBike() }?.geometry?.forEach {
                    points.add(Pair(it.latitude, it.longitude))
                }
                // The outer list gets one entry only when a current itinerary exists, and that
                // entry is empty if there is no bike section.
                result.add(points)
            }
        }
}
