/*
 * The contract for one kind of feedback during a bike navigation: the onNavigation methods are the
 * events, from start through progress, going off track and recalculation, to arrival or stop.
 * isAvailable and isEnabled report whether the feedback can run and is switched on, and isMuted
 * silences it. An implementation can stand for several others, as NavigationFeedbackManager passes
 * each call on to a list.
 */
package com.`is`.android.nornetor.domain.feedback

import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.navigation.NavigationProgress

/**
 * Gives the rider feedback (voice, notification) on the events of a bike navigation.
 */
interface INavigationFeedbackManager {

    val isAvailable: Boolean
    val isEnabled: Boolean
    var isMuted: Boolean

    /**
     * Forgets what was given for the navigation that ended.
     */
    fun clear()

    fun onNavigationStarted(itinerary: Itinerary, section: ItinerarySection)
    fun onNavigationPaused()
    fun onNavigationResumed()
    fun onNavigationStopped()
    fun onNavigationProgressChanged(progress: NavigationProgress)
    fun onNavigationOffTrack()
    fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint)
    fun onNavigationReachedEndOfIntermediateSection(currentSection: ItinerarySection, nextSection: ItinerarySection)
    fun onNavigationReachedEndOfIntermediateItinerary(currentItinerary: Itinerary, nextItinerary: Itinerary)
    fun onNavigationReachedArrival(currentItinerary: Itinerary, currentSection: ItinerarySection)
    fun onNavigationContinueOnNextSection(section: ItinerarySection)
    fun onNavigationContinueOnNextItinerary(itinerary: Itinerary)
    fun onNavigationStartRecalculating()
    fun onNavigationRecalculationSuccess(itinerary: Itinerary)
    fun onNavigationRecalculationFail()
}
