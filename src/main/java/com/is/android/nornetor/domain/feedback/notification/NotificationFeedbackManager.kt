/*
 * Shows guiding notifications as navigation progress arrives and records, for each instruction
 * index, whether it has already been notified. While unmuted, instruct reuses the builder stored
 * for that index, plays sound only on that instruction's first notification, and stores the new
 * builder. Muting stores null for the index and cancels the notification. Starting a navigation
 * clears every entry, and stopping cancels the notification.
 */
package com.`is`.android.nornetor.domain.feedback.notification

import android.app.Activity
import android.content.Context
import androidx.collection.LongSparseArray
import androidx.core.app.NotificationCompat
import com.calberio.log.Timber
import com.`is`.android.nornetor.domain.NavigationDeepLink
import com.`is`.android.nornetor.domain.feedback.INavigationFeedbackManager
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.navigation.NavigationProgress
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.StringQualifier

internal class NotificationFeedbackManager(
    private var context: Context,
    private val activityIntentClass: Class<out Activity>,
    private val channelId: String
) : INavigationFeedbackManager, KoinComponent {

    /**
     * Keyed by instruction index. A null value marks an index seen while muted, and get returns
     * null for it just as for a missing key, so instruct builds a fresh state.
     */
    private var notifiedInstructions = LongSparseArray<InstructionNotificationState?>()

    override var isMuted: Boolean = false
    override val isAvailable: Boolean = true
    override val isEnabled: Boolean = true

    private fun instruct(state: NavigationProgress) {
        // Example: the first progress at index 3 creates a state with sound on, and a second
        // update at index 3 finds that state and stays silent. If the app mutes at index 3 and
        // then unmutes, the null entry gives a new state and the sound plays again.
        val instructionNotificationState = notifiedInstructions.get(state.currentInstruction.index.toLong())
            ?: InstructionNotificationState()

        // Looked up from Koin on every update under the deepLinkJourneyArgs qualifier. If that
        // lookup throws, onNavigationProgressChanged catches the exception and logs it.
        val deepLinkJourney = get<NavigationDeepLink>(qualifier = StringQualifier("deepLinkJourneyArgs"))

        val builder = GuidingNotificationHelper.NavigationInstructionBuilder(
            context,
            state,
            channelId,
            deepLinkJourney
        )

        instructionNotificationState.builder?.let(builder::reuseBuilder)

        with(instructionNotificationState) {
            if (!firstNotificationDone) {
                builder.setEnableSound(true)
                firstNotificationDone = true
            } else {
                builder.setEnableSound(false)
            }
            this.builder = builder.build(context, activityIntentClass)
        }

        notifiedInstructions.put(state.currentInstruction.index.toLong(), instructionNotificationState)
    }

    private fun reset() {
        notifiedInstructions = LongSparseArray()
    }

    override fun onNavigationStarted(itinerary: Itinerary, section: ItinerarySection) {
        reset()
    }

    override fun onNavigationPaused() {}

    override fun onNavigationResumed() {}

    override fun onNavigationReachedArrival(currentItinerary: Itinerary, currentSection: ItinerarySection) {}

    /**
     * Failures in instruct are logged with Timber and not passed on to the caller that reports
     * progress.
     */
    override fun onNavigationProgressChanged(progress: NavigationProgress) {
        if (!isMuted) {
            try {
                instruct(progress)
            } catch (e: Exception) {
                Timber.e(e)
            }
        } else with(progress) {
            notifiedInstructions.put(progress.currentInstruction.index.toLong(), null)
            GuidingNotificationHelper.cancelDirection(context)
        }
    }

    override fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint) {}

    override fun onNavigationContinueOnNextSection(section: ItinerarySection) {}

    override fun onNavigationReachedEndOfIntermediateSection(currentSection: ItinerarySection, nextSection: ItinerarySection) {}

    override fun onNavigationContinueOnNextItinerary(itinerary: Itinerary) {}

    override fun onNavigationReachedEndOfIntermediateItinerary(currentItinerary: Itinerary, nextItinerary: Itinerary) {}

    override fun onNavigationStartRecalculating() {}

    override fun onNavigationRecalculationSuccess(itinerary: Itinerary) {}

    override fun onNavigationRecalculationFail() {}

    override fun onNavigationOffTrack() {}

    override fun onNavigationStopped() {
        GuidingNotificationHelper.cancelDirection(context)
    }

    override fun clear() {}

    inner class InstructionNotificationState {
        var firstNotificationDone = false
        var builder: NotificationCompat.Builder? = null
    }
}
