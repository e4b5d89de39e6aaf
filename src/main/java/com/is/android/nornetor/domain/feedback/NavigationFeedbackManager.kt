/*
 * A composite that lets the navigation talk to a single feedback object. Each event method makes
 * the same call on every list entry in list order, so a voice entry placed before a notification
 * entry reacts first. An exception from one entry stops the later entries for that event. An empty
 * list makes every event a no-op.
 */
package com.`is`.android.nornetor.domain.feedback

import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.navigation.NavigationProgress

/**
 * Passes every navigation event on to each feedback of the list (voice, notification), in order.
 * Muting mutes them all.
 */
class NavigationFeedbackManager(private val feedbackList: List<INavigationFeedbackManager>) : INavigationFeedbackManager {

    /**
     * Read live from the entries on each access; true once any entry reports true, false for an
     * empty list.
     */
    override val isAvailable: Boolean get() = feedbackList.any { it.isAvailable }
    override val isEnabled: Boolean get() = feedbackList.any { it.isEnabled }
    /**
     * The getter returns this field, not the entries' values, and the initial false is never
     * pushed to the entries; they only follow once the setter runs.
     */
    override var isMuted: Boolean = false
        set(value) {
            field = value
            // Every entry gets the new value, even when it equals the old one.
            feedbackList.forEach { it.isMuted = value }
        }

    override fun clear() = feedbackList.forEach { it.clear() }
    override fun onNavigationStarted(itinerary: Itinerary, section: ItinerarySection) = feedbackList.forEach { it.onNavigationStarted(itinerary, section) }
    override fun onNavigationPaused() = feedbackList.forEach { it.onNavigationPaused() }
    override fun onNavigationResumed() = feedbackList.forEach { it.onNavigationResumed() }
    override fun onNavigationStopped() = feedbackList.forEach { it.onNavigationStopped() }
    override fun onNavigationProgressChanged(progress: NavigationProgress) = feedbackList.forEach { it.onNavigationProgressChanged(progress) }
    override fun onNavigationOffTrack() = feedbackList.forEach { it.onNavigationOffTrack() }
    override fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint) = feedbackList.forEach { it.onNavigationReachedIntermediateWaypoint(waypoint) }
    override fun onNavigationReachedEndOfIntermediateSection(currentSection: ItinerarySection, nextSection: ItinerarySection) =
        feedbackList.forEach { it.onNavigationReachedEndOfIntermediateSection(currentSection, nextSection) }
    override fun onNavigationReachedEndOfIntermediateItinerary(currentItinerary: Itinerary, nextItinerary: Itinerary) =
        feedbackList.forEach { it.onNavigationReachedEndOfIntermediateItinerary(currentItinerary, nextItinerary) }
    override fun onNavigationReachedArrival(currentItinerary: Itinerary, currentSection: ItinerarySection) =
        feedbackList.forEach { it.onNavigationReachedArrival(currentItinerary, currentSection) }
    override fun onNavigationContinueOnNextSection(section: ItinerarySection) = feedbackList.forEach { it.onNavigationContinueOnNextSection(section) }
    override fun onNavigationContinueOnNextItinerary(itinerary: Itinerary) = feedbackList.forEach { it.onNavigationContinueOnNextItinerary(itinerary) }
    override fun onNavigationStartRecalculating() = feedbackList.forEach { it.onNavigationStartRecalculating() }
    override fun onNavigationRecalculationSuccess(itinerary: Itinerary) = feedbackList.forEach { it.onNavigationRecalculationSuccess(itinerary) }
    override fun onNavigationRecalculationFail() = feedbackList.forEach { it.onNavigationRecalculationFail() }
}
