/*
 * Turns navigation events into spoken messages through an AndroidNativeTTSService owned by this
 * manager. Start, arrival, station and recalculation events each speak one localized string, some
 * with placeholders filled in. The progress callback runs repeatedly during navigation and keeps
 * flags for each instruction. With them each instruction gets at most one early "in X, do Y"
 * message and one close-up message, and each whole kilometre is announced once. This state is
 * cleared at start, on each new section or itinerary, and by clear, which also releases the speech
 * engine.
 */
package com.`is`.android.nornetor.domain.feedback.tts

import android.content.Context
import androidx.collection.LongSparseArray
import com.`is`.android.nornetor.DateUtils
import com.`is`.android.nornetor.Distances
import com.`is`.android.nornetor.Durations
import com.`is`.android.nornetor.R
import com.`is`.android.nornetor.domain.feedback.INavigationFeedbackManager
import com.`is`.android.nornetor.domain.feedback.SpeechService
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.itinerary.utils.ItineraryInstructionUtils.toReadableCardinalDirectionString
import fr.nornetor.core.itinerary.utils.ItineraryInstructionUtils.toReadableString
import fr.nornetor.core.navigation.NavigationProgress
import java.util.Date
import kotlin.math.floor

class VoiceFeedbackManager(
    private val context: Context
) : INavigationFeedbackManager {

    override val isAvailable: Boolean get() = speechService.isAvailable
    override val isEnabled: Boolean get() = speechService.isEnabled

    /**
     * Checked only in onNavigationProgressChanged; every other event speaks even when muted.
     */
    override var isMuted: Boolean = false

    private val speechService: SpeechService = AndroidNativeTTSService(context)

    /**
     * Keyed by instruction index; entries are created on first sight of an index and written back
     * after each progress update.
     */
    private var instructionSpeechStates = LongSparseArray<InstructionSpeechState>()

    /**
     * Makes the first progress update after a reset speak the opening direction once.
     */
    private var isFirstInstructionDone: Boolean = false
    private val kilometersSpeechDone: MutableList<Long> = mutableListOf()

    private fun reset() {
        instructionSpeechStates = LongSparseArray()
        isFirstInstructionDone = false
        kilometersSpeechDone.clear()
    }

    override fun clear() {
        reset()
        speechService.release()
    }

    override fun onNavigationStarted(itinerary: Itinerary, section: ItinerarySection) {
        reset()
        val startText = context.getString(R.string.navigation_start_itinerary)

        // [TIME] gets a leading space before its value; [ETA] is built from the current time and
        // itinerary.duration.
        val text = startText
            .replace("[TIME]", " ${Durations.formatForVoice(context, itinerary.duration.toLong())}")
            .replace("[DISTANCE]", Distances.formatForVoice(context, itinerary.distances.total.toDouble()))
            .replace(
                "[ETA]",
                DateUtils.formatForVoice(context, DateUtils.plusSeconds(Date(), itinerary.duration))
            )

        speechService.say(text)
    }

    override fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint) {
        // No feedback
    }

    override fun onNavigationReachedEndOfIntermediateSection(
        currentSection: ItinerarySection,
        nextSection: ItinerarySection
    ) {
        val isStartByFoot = currentSection.transportMode == "PEDESTRIAN"
        val isCurrentSharedBike =
            (currentSection.transportMode == "BIKE" && currentSection.bikeDetails.bikeType == "SHARED")
        val isNextSharedBike = (nextSection.transportMode == "BIKE" && nextSection.bikeDetails.bikeType == "SHARED")

        // Spoken only when the current section is longer than 20 and the user is either on a
        // shared bike or walking to one. For example, a 15-long walk before a shared bike stays
        // silent.
        if (currentSection.distances.total > 20 && (isCurrentSharedBike || (isStartByFoot && isNextSharedBike))) {
            val text = context.getString(R.string.gv_navigation_reached_destination_station)

            speechService.say(text)
        }
    }

    override fun onNavigationReachedEndOfIntermediateItinerary(
        currentItinerary: Itinerary,
        nextItinerary: Itinerary
    ) {
        val text = context.getString(R.string.gv_navigation_reached_destination_next_itinerary)

        speechService.say(text)
    }

    override fun onNavigationReachedArrival(currentItinerary: Itinerary, currentSection: ItinerarySection) {
        // Same length threshold of 20 as the station message.
        if (currentSection.distances.total > 20) {
            val text = context.getString(R.string.gv_navigation_reached_destination)

            speechService.say(text)
        }
    }

    override fun onNavigationContinueOnNextSection(section: ItinerarySection) {
        instructionSpeechStates = LongSparseArray()
        isFirstInstructionDone = false
        kilometersSpeechDone.clear()
    }

    override fun onNavigationContinueOnNextItinerary(itinerary: Itinerary) {
        instructionSpeechStates = LongSparseArray()
        isFirstInstructionDone = false
        kilometersSpeechDone.clear()
    }

    override fun onNavigationProgressChanged(progress: NavigationProgress) {
        if (!this.isMuted) {
            // A fresh state is not stored until the put at the end of this method.
            val instructionState =
                instructionSpeechStates[progress.currentInstruction.index.toLong()] ?: InstructionSpeechState()

            if (!isFirstInstructionDone) {
                isFirstInstructionDone = true

                // Uses previousInstruction for the opening heading and appends "then" unless this
                // is the itinerary's last instruction.
                var text = toReadableCardinalDirectionString(
                    context,
                    progress.previousInstruction
                )

                if (!progress.isLastItineraryInstruction) {
                    text += ", ${context.getString(R.string.common_then)}"
                }

                speechService.say(text)
            }

            // The close-up message fires once, when the remaining distance drops below a threshold
            // that depends on speed.
            if (!instructionState.lastSpeechDone && progress.distanceToNextInstruction <
                Distances.getMetersBeforeLastDirectionFeedback(progress.speed)
            ) {
                // When the current instruction is under 30 from the following one and that one is
                // not GO_STRAIGHT, both are read together so the second is not missed.
                if (progress.currentInstruction != null && progress.nextInstruction != null &&
                    progress.currentInstruction.distanceToNextInstruction < 30 &&
                    progress.nextInstruction.type != "GO_STRAIGHT"
                ) {
                    val currentInstruction =
                        toReadableString(context, progress.currentInstruction)
                    val nextInstruction = toReadableString(context, progress.nextInstruction)

                    speechService.say("$currentInstruction, ${context.getString(R.string.common_then)} $nextInstruction")
                } else {
                    val currentInstruction =
                        toReadableString(context, progress.currentInstruction)

                    speechService.say(currentInstruction)
                }

                instructionState.lastSpeechDone = true
                // Also set so the early "in X" message is skipped when the close-up message comes
                // first.
                instructionState.firstSpeechDone = true
            } else if (!instructionState.firstSpeechDone) {
                // Early message, spoken on the first update for this instruction while it is still
                // beyond the threshold.
                if (progress.isLastItineraryInstruction) {
                    speechService.say(
                        "${context.getString(R.string.navigation_destination_is_in)} ${
                            Distances.formatForVoice(
                                context,
                                progress.distanceToNextInstruction
                            )
                        }"
                    )
                } else {
                    speechService.say(
                        "${context.getString(R.string.navigation_in)} ${
                            Distances.formatForVoice(
                                context,
                                progress.distanceToNextInstruction
                            )
                        }, ${toReadableString(context, progress.currentInstruction)}"
                    )
                }

                instructionState.firstSpeechDone = true
            }

            // Whole kilometres from section start, e.g. 2350 gives 2.0 and 999 gives 0.0.
            val floor = floor(progress.currentSegment.distanceFromSectionStart / 1000)

            // Kilometre 0 is never announced; kilometersSpeechDone is cleared on each new section,
            // itinerary or start, so each kilometre number is spoken once per section.
            if (floor != 0.0 && !kilometersSpeechDone.contains(floor.toLong())) {
                val text = context.getString(R.string.navigation_kilometer_reached)
                    .replace("[KILOMETER]", floor.toString())

                speechService.say(text)
                kilometersSpeechDone.add(floor.toLong())
            }

            instructionSpeechStates.put(progress.currentInstruction.index.toLong(), instructionState)
        }
    }

    override fun onNavigationStartRecalculating() {
        val text = context.getString(R.string.navigation_recalculate_in_progress)

        speechService.say(text)
    }

    override fun onNavigationRecalculationSuccess(itinerary: Itinerary) {
        // No feedback
    }

    override fun onNavigationRecalculationFail() {
        // No feedback
    }

    override fun onNavigationPaused() {
        // No feedback
    }

    override fun onNavigationResumed() {
        // No feedback
    }

    override fun onNavigationOffTrack() {
        // No feedback
    }

    override fun onNavigationStopped() {
        // No feedback
    }

    /**
     * Two flags per instruction: early message spoken, and close-up message spoken.
     */
    inner class InstructionSpeechState {
        var firstSpeechDone = false
        var lastSpeechDone = false
    }
}
