/*
 * Builds the ordered list of rows shown in a journey's roadmap timeline. getAdapterItems lays out
 * optional header items, then a departure item, then every step, then an arrival item. Optional
 * footer items follow. Each optional item goes through addIf, so it is added only when its check
 * holds; the checks live in the companion or inline. Nothing is stored between calls, so each call
 * rebuilds the list from the journey alone.
 */
package com.`is`.android.views.roadmapv2.timeline.model.factory

import android.content.Context
import com.calberio.core.data.view.DisruptionCriticity
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.instantbase.model.trip.Journey
import com.calberio.instantbase.model.trip.TripParameter
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.domain.network.NetworkIds
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelineAccessibilityAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelineBikeChartAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelineCo2AdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelineFeedbackAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelinePartnerAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelinePriceAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.header.TimelineAvoidDisruptionAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.header.TimelineCreateAdAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.header.TimelineExternalAdAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.other.TimelineArrivalAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.other.TimelineDepartureAdapterItem

class TimelineAdapterItemFactory {

    fun getAdapterItems(
            journey: Journey,
            tripParameter: TripParameter?,
            context: Context?,
            hasAvoidDisruptionsOption: Boolean,
    ): List<TimelineAdapterItem> {
        // A null or empty steps list yields no rows at all, which also guarantees the last-step
        // index used for the arrival item is at least 0.
        if (journey.steps.isNullOrEmpty()) {
            return emptyList()
        }
        val timelineAdapterItems = mutableListOf<TimelineAdapterItem>()

        addIf(timelineAdapterItems,
                mustShowExternalAd(journey, context),
                TimelineExternalAdAdapterItem(journey))

        // Needs both the create-ad check and a journeyType of 10.
        addIf(timelineAdapterItems,
                mustShowCreateAd(context)
                        && journey.journeyType == 10,
                TimelineCreateAdAdapterItem()
        )

        addIf(timelineAdapterItems,
                mustShowAvoidDisruption(journey, hasAvoidDisruptionsOption),
                TimelineAvoidDisruptionAdapterItem())

        // The departure item always precedes the steps.
        timelineAdapterItems.add(TimelineDepartureAdapterItem())

        // Each Step is added as it is, in journey order, so Step must itself be a
        // TimelineAdapterItem.
        journey.steps?.forEach { timelineAdapterItems.add(it) }

        // The arrival item is built from the last step; with 3 steps this reads index 2.
        timelineAdapterItems.add(TimelineArrivalAdapterItem(journey.steps?.get(journey.steps.size - 1)))

        // For both accessibility flags, the bus flag only changes how the item renders and does
        // not decide whether it is added.
        val showAccessibility = mustShowAccessibility(journey, tripParameter)
        val showBus = mustShowAccessibilityBus(journey)
        addIf(timelineAdapterItems, showAccessibility, TimelineAccessibilityAdapterItem(showBus))

        val showBikeChart = mustShowBikeChart(journey)
        val elevations = journey.elevationData
        addIf(timelineAdapterItems, showBikeChart, TimelineBikeChartAdapterItem(elevations))

        // A null pricing makes displayFareDetails compare as null, so no price row is shown.
        val showPrice = journey.fareinformations.any() && journey.pricing?.displayFareDetails == true
        val pricing = journey.pricing
        val farezone = journey.farezone
        // The pricing block's values win, and the journey-level fields are used only when pricing
        // or that field is null.
        val fareavailability = pricing?.fareAvailability ?: journey.fareAvailability
        val totalcost = pricing?.totalCost ?: journey.totalcost
        val fareinformation = pricing?.fareInformation ?: journey.fareinformations
        addIf(timelineAdapterItems,
                showPrice,
                TimelinePriceAdapterItem(farezone, fareavailability, totalcost, fareinformation, pricing))

        val showCO2 = mustShowCO2(journey)
        addIf(timelineAdapterItems, showCO2, TimelineCo2AdapterItem(journey.co2, journey.carco2))

        val partner = journey.partners
        val showPartner = partner.isNullOrEmpty().not()
        addIf(timelineAdapterItems, showPartner, TimelinePartnerAdapterItem(partner))

        // A null context or null resources counts as no feedback row.
        val showFeedback = context?.resources?.getBoolean(R.bool.has_roadmap_feedback) == true
        addIf(timelineAdapterItems, showFeedback, TimelineFeedbackAdapterItem())

        return timelineAdapterItems
    }

    /**
     * The item argument is built by the caller before this check, so its constructor runs even
     * when condition is false.
     */
    private fun <T> addIf(items: MutableList<T>, condition: Boolean, item: T) {
        if (condition) items.add(item)
    }

    companion object {
        private fun mustShowCO2(journey: Journey): Boolean {
            // Ridesharing journeys never show CO2, even with data present.
            if (journey.isJourneyRideSharing) {
                return false
            }
            return journey.co2.isNotEmpty()
        }

        /**
         * Returns the origin of the first step whose origin matches case-insensitively, or null
         * when none does.
         */
        private fun getBikePartnership(journey: Journey): String? {
            return journey.steps?.firstOrNull { it.origin.equals("nornetor", ignoreCase = true) }?.origin
        }

        /**
         * All five conditions must hold; a null journey or tripParameter gives false.
         */
        private fun mustShowAccessibility(journey: Journey?, tripParameter: TripParameter?): Boolean {
            return NetworkIds.isStif() &&
                    journey != null &&
                    journey.journeyType == 1 &&
                    tripParameter != null &&
                    tripParameter.shouldDisplayAccessibilityInfoInJourney()
        }

        private fun mustShowAccessibilityBus(journey: Journey) = journey.journeyType == 1 && journey.steps?.any { it.mode == Modes.BUS } == true

        private fun mustShowBikeChart(journey: Journey) = journey.elevationData != null && isBikeJourney(journey)

        /**
         * True only when the option is on and some path carries a disruption whose criticity
         * string equals the CRITICAL constant's name. Null paths or null disruptions count as
         * none.
         */
        private fun mustShowAvoidDisruption(journey: Journey, hasAvoidDisruptionsOption: Boolean): Boolean {
            if (hasAvoidDisruptionsOption.not()) return false

            return journey.paths?.any {
                it.disruptions?.any { disruption -> disruption.criticity == DisruptionCriticity.CRITICAL.name }
                        ?: false
            } ?: false
        }

        /**
         * A journey is treated as bike when its type is 2 or 3, or when any step uses BIKE or
         * PBIKE.
         */
        private fun isBikeJourney(journey: Journey): Boolean {
            return journey.journeyType == 2 ||
                    journey.journeyType == 3 ||
                    journey.steps?.any { it.mode == Modes.BIKE || it.mode == Modes.PBIKE } == true
        }

        /**
         * A null context makes the feature check null, which is not false, so no ad is shown.
         */
        fun mustShowExternalAd(journey: Journey, context: Context?): Boolean {
            return (journey.isJourneyRideSharing && context?.hasFeature(Feature.Route) == false)
        }

        /**
         * Checked left to right, so the user manager is queried only when ridesharing mode is on.
         */
        fun mustShowCreateAd(context: Context?): Boolean {
            return Parameters.isRidesharingMode(context)
                    && Contents.get().userManager.userLogged()
                    && context?.resources?.getBoolean(R.bool.dynamic_ridesharing_enabled) == true
        }
    }
}
