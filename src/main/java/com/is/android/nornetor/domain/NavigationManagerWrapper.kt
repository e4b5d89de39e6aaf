/*
 * Wraps a shared NavigationManager so the app can run bike navigation over the repository's
 * current itinerary. start takes that itinerary, registers the two adapter listeners and begins
 * navigation, while init and clearListeners add or remove the app-side listeners those adapters
 * forward events to. Locations are pushed in through updateLocation, and the running state decides
 * whether the foreground guiding service starts or stops as the app changes visibility.
 * onSentToBackground reads the lateinit deepLink, which only start assigns. The itinerary can also
 * be resampled into closely spaced points for display.
 */
package com.`is`.android.nornetor.domain

import android.content.Context

import com.calberio.location.model.Location
import com.`is`.android.nornetor.Distances
import com.`is`.android.nornetor.data.itinerary.ItineraryRepository
import com.`is`.android.nornetor.domain.feedback.INavigationFeedbackManager
import com.`is`.android.nornetor.domain.feedback.notification.GuidingService

import fr.nornetor.core.NornetorSdk
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.navigation.NavigationManager
import fr.nornetor.core.navigation.NavigationProgress

import java.util.AbstractMap

class NavigationManagerWrapper(
    private val context: Context,
    private val itineraryRepository: ItineraryRepository,
    private val navFeedbackManager: INavigationFeedbackManager
) {

    private val navManager: NavigationManager =
        NavigationManager.getInstance(context, NornetorSdk.getItineraryClient())

    /**
     * Both adapters report to navFeedbackManager as well as to app listeners, but receive SDK
     * events only after start registers them.
     */
    private val _lifecycleListener = LifecycleListener().apply { feedBackManager = navFeedbackManager }
    private val _progressListener = ProgressListener(navManager).apply { feedBackManager = navFeedbackManager }

    lateinit var deepLink: NavigationDeepLink

    /**
     * Converted anew on each read and null whenever the manager has no current progress.
     */
    val currentNavigationProgress: BikeNavigationProgress?
        get() = navManager.currentProgress?.toBikeNavigationProgress()

    internal fun getCurrentNavigationProgress(): NavigationProgress? = navManager.currentProgress

    fun init(
        lifecycleListener: NavigationLifecycleListener,
        progressListener: NavigationProgressListener
    ) {
        _lifecycleListener.listeners.add(lifecycleListener)
        // The progress adapter keeps its listeners in a set, so adding the same listener twice
        // registers it once.
        _progressListener.listeners.add(progressListener)
    }

    fun clearListeners(
        lifecycleListener: NavigationLifecycleListener,
        progressListener: NavigationProgressListener
    ) {
        _lifecycleListener.listeners.remove(lifecycleListener)
        _progressListener.listeners.remove(progressListener)
    }

    fun start(deepLink: NavigationDeepLink) {
        this.deepLink = deepLink
        // Without a current itinerary this returns after storing deepLink, leaving listeners
        // unregistered and navigation not started.
        val currentItinerary = itineraryRepository.currentItinerary.takeIf { it != null } ?: return
        navManager.setLifecycleListener(_lifecycleListener)
        navManager.setProgressListener(_progressListener)
        navManager.startNavigation(currentItinerary)
    }

    fun onSentToBackground() {
        // The guiding service is started only when navigation runs and progress is already known.
        if (navManager.isRunning && navManager.currentProgress != null) {
            GuidingService.startServiceInForeground(context, deepLink)
        }
    }

    fun onBroughtToForeground() {
        if (navManager.isRunning) {
            GuidingService.stopService(context)
        }
    }

    /**
     * Returns false when navigation is stopped or there is no current section.
     */
    fun isInBikeSection(): Boolean {
        var isInBike = false
        if (navManager.isRunning) {
            navManager.currentSection?.let {
                if (it.isBike) {
                    isInBike = true
                }
            }
        }
        return isInBike
    }

    fun resume() = navManager.resumeNavigation()

    /**
     * Checks the itinerary the manager is running, not the repository one, against the given
     * departure and arrival; a null pair is compared as (0.0, 0.0), and a match depends on
     * hasSameLocation for both ends.
     */
    fun isInProgress(
        departure: Pair<Double, Double>?,
        arrival: Pair<Double, Double>?
    ): Boolean {
        if (!navManager.isRunning) return false
        val currentItinerary = navManager.currentItinerary
        return if (currentItinerary == null) {
            false
        } else {

            val departureRef = currentItinerary.departure
            val departurePoint = Waypoint("", departure?.first ?: 0.0, departure?.second ?: 0.0)
            if (departureRef.hasSameLocation(departurePoint)) {
                val arrivalRef = currentItinerary.arrival
                val arrivalPoint = Waypoint("", arrival?.first ?: 0.0, arrival?.second ?: 0.0)
                arrivalRef.hasSameLocation(arrivalPoint)
            } else {
                false
            }
        }
    }

    /**
     * Also clears feedback state, whereas clear resets only feedback and leaves navigation
     * running.
     */
    fun stop() {
        navManager.stopNavigation()
        navFeedbackManager.clear()
    }

    fun getItineraryPoints(): List<Pair<Double, Double>>? {
        // Null when the repository has no current itinerary; each pair is latitude to longitude.
        return getItineraryInstructions()?.map { it.latitude to it.longitude }?.toMutableList()
    }

    /**
     * Builds one polyline from departure, every section's geometry in order, then arrival, and
     * resamples each consecutive pair of points with Distances.getAllIntermediatesPoints.
     */
    private fun getItineraryInstructions(): List<GeoPoint>? {
        val currentItinerary = itineraryRepository.currentItinerary.takeIf { it != null } ?: return null

        val instructionPoints = mutableListOf<GeoPoint>()
        val allCoords = mutableListOf<GeoPoint>().apply {
            add(currentItinerary.departure.toGeoPoint())
            currentItinerary.sections.forEach { addAll(it.geometry) }
            add(currentItinerary.arrival.toGeoPoint())
        }
        // Pairs of consecutive points
        val segments = allCoords.mapIndexed { index, _ ->
            if (index != allCoords.size - 1)
                // The last index yields null, which filterNotNull drops, so n coordinates give n-1
                // segments, e.g. departure, two geometry points and arrival give four coordinates
                // and three segments.
                AbstractMap.SimpleEntry<GeoPoint, GeoPoint>(
                    allCoords[index],
                    allCoords[index + 1]
                )
            else
                null
        }
            .filterNotNull().toMutableList()

        // Coordonnees des instructions toutes les 25m
        segments.indices.map {
            // Points are appended segment by segment, so the result follows the route order.
            instructionPoints.addAll(
                Distances.getAllIntermediatesPoints(
                    segments[it].key, segments[it].value, 25.0
                )
            )
        }

        return instructionPoints.toList()
    }

    /**
     * Null locations are ignored; only latitude and longitude are passed to the manager.
     */
    fun updateLocation(newLocation: Location?) {
        if (newLocation != null) {
            navManager.updateLocation(
                GeoPoint(
                    newLocation.latitude,
                    newLocation.longitude
                )
            )
        }
    }

    fun clear() {
        navFeedbackManager.clear()
    }
}

/**
 * nextIdx is -1 when there is no next instruction, and the snapped location becomes a latitude to
 * longitude pair.
 */
fun NavigationProgress.toBikeNavigationProgress() = BikeNavigationProgress(
    created = created,
    currentIdx = currentInstruction.index,
    nextIdx = nextInstruction?.index ?: -1,
    prevIdx = previousInstruction.index,
    snappedLocation = snappedLocation.latitude to snappedLocation.longitude,
    speed = speed,
    distanceToArrival = distanceToArrival,
    timeToArrival = timeToArrival,
)
