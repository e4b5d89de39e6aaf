/*
 * Bridges the navigation engine's lifecycle callbacks to two consumers. Registered
 * NavigationLifecycleListeners get a reduced set of events keyed by string ids, and an optional
 * feedback manager gets every event with the full engine objects. Each callback logs first, then
 * notifies the listeners, then the feedback manager. Section and itinerary transitions reach only
 * the feedback manager.
 */
package com.`is`.android.nornetor.domain

import com.calberio.log.Timber
import com.`is`.android.nornetor.domain.feedback.INavigationFeedbackManager
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.navigation.NavigationManager

/**
 * Listens to lifecycle related events from NavigationManager and forwards them to the registered listeners
 */
class LifecycleListener : NavigationManager.NavigationLifecycleListener {

    /**
     * LinkedHashSet keeps registration order for dispatch and ignores a listener added twice, so
     * each listener is notified once per event.
     */
    internal var listeners: MutableSet<NavigationLifecycleListener> = LinkedHashSet()
    /**
     * Null turns feedback off; every callback skips it through the safe call but still notifies
     * the listeners.
     */
    internal var feedBackManager : INavigationFeedbackManager? = null

    override fun onNavigationStarted(itinerary: Itinerary, section: ItinerarySection) {
        Timber.d("onNavigationStarted: $itinerary | $section")
        // Listeners receive only the itinerary id; the section goes to the feedback manager alone.
        listeners.forEach { it.onNavigationStarted(itinerary.id) }
        feedBackManager?.onNavigationStarted(itinerary, section)
    }

    override fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint) {
        Timber.d("onNavigationReachedIntermediateWaypoint: $waypoint ")
        // The waypoint is identified by its coordinates joined with a colon, e.g. latitude 48.85
        // and longitude 2.35 give "48.85:2.35".
        listeners.forEach { it.onNavigationReachedWaypoint("${waypoint.latitude}:${waypoint.longitude}") }
        feedBackManager?.onNavigationReachedIntermediateWaypoint(waypoint)
    }

    override fun onNavigationReachedEndOfIntermediateItinerary(
        currentItinerary: Itinerary,
        nextItinerary: Itinerary
    ) {
        Timber.d("onNavigationReachedEndOfIntermediateItinerary: $currentItinerary | $nextItinerary")
        // The listener interface has no matching method, so only the feedback manager hears of
        // this event.
        feedBackManager?.onNavigationReachedEndOfIntermediateItinerary(currentItinerary, nextItinerary)
    }

    override fun onNavigationReachedArrival(
        currentItinerary: Itinerary,
        currentSection: ItinerarySection
    ) {
        Timber.d("onNavigationReachedArrival: $currentItinerary | $currentSection")
        // Arrival is reported to listeners as reaching the destination, identified by the current
        // itinerary's id.
        listeners.forEach { it.onNavigationReachedDestination(currentItinerary.id) }
        feedBackManager?.onNavigationReachedArrival(currentItinerary, currentSection)
    }

    override fun onNavigationResumed() {
        Timber.d("onNavigationResumed: ")
        listeners.forEach { it.onNavigationResumed() }
        feedBackManager?.onNavigationResumed()
    }

    override fun onNavigationStopped() {
        Timber.d("onNavigationStopped: ")
        listeners.forEach { it.onNavigationStopped() }
        feedBackManager?.onNavigationStopped()
    }

    override fun onNavigationContinueOnNextSection(section: ItinerarySection) {
        Timber.d("onNavigationContinueOnNextSection: $section ")
        feedBackManager?.onNavigationContinueOnNextSection(section)
    }

    override fun onNavigationReachedEndOfIntermediateSection(
        currentSection: ItinerarySection,
        nextSection: ItinerarySection
    ) {
        Timber.d("onNavigationReachedEndOfIntermediateSection: $currentSection | $nextSection")
        feedBackManager?.onNavigationReachedEndOfIntermediateSection(currentSection, nextSection)
    }

    override fun onNavigationContinueOnNextItinerary(itinerary: Itinerary) {
        Timber.d("onNavigationContinueOnNextItinerary: $itinerary ")
        feedBackManager?.onNavigationContinueOnNextItinerary(itinerary)
    }

    override fun onNavigationPaused() {
        Timber.d("onNavigationPaused: ")
        listeners.forEach { it.onNavigationPaused() }
        feedBackManager?.onNavigationPaused()
    }
}
