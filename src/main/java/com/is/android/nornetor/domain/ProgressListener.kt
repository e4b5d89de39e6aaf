/*
 * Adapts SDK navigation callbacks: each event is logged, converted where needed to
 * BikeNavigationProgress, passed to every registered app listener, then to the optional feedback
 * manager. Going off track in a pedestrian section first asks the manager to continue on the next
 * section.
 */
package com.`is`.android.nornetor.domain

import com.calberio.log.Timber
import com.`is`.android.nornetor.domain.feedback.INavigationFeedbackManager

import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.navigation.NavigationManager
import fr.nornetor.core.navigation.NavigationProgress

class ProgressListener(private val navManager: NavigationManager) :
    NavigationManager.NavigationProgressListener {
    /**
     * Stays null until the wrapper sets it; while null, feedback is skipped.
     */
    internal var feedBackManager: INavigationFeedbackManager? = null
    internal var listeners: MutableSet<com.`is`.android.nornetor.domain.NavigationProgressListener> =
        mutableSetOf<com.`is`.android.nornetor.domain.NavigationProgressListener>()

    override fun onNavigationProgressChanged(navigationProgress: NavigationProgress) {
        Timber.Forest.d("onNavigationProgressChanged: " + navigationProgress + " ")
        for (listener: com.`is`.android.nornetor.domain.NavigationProgressListener in listeners) {
            // Conversion runs per listener, so each receives its own object.
            listener.onNavigationProgressChanged(navigationProgress.toBikeNavigationProgress())
        }
        feedBackManager?.onNavigationProgressChanged(navigationProgress)
    }

    override fun onNavigationOffTrack() {
        Timber.Forest.d("onNavigationOffTrack: ")
        val currentSection: ItinerarySection? = navManager.currentSection
        // Off track in any other section, or with no section, listeners are only notified.
        if (currentSection != null && currentSection.isPedestrian) {
            Timber.Forest.d("continueOnNextSection: " + navManager.currentItinerary)
            navManager.continueOnNextSection()
        }
        for (listener: com.`is`.android.nornetor.domain.NavigationProgressListener in listeners) {
            listener.onNavigationOffTrack()
        }
        feedBackManager?.onNavigationOffTrack()
    }
}
