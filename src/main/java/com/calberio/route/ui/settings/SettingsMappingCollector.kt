/*
 * Converts each emitted layout configuration into the itinerary-options section of the settings
 * screen. A null value is dropped and nothing is emitted. Otherwise the view model first processes
 * bike levels, then each configured option adds its items to one shared mutable list through the
 * view model's helpers, with trip planner values used for accessibility, walk speed and bike
 * level. Journey modes are added last, only under the condition noted below, and the finished list
 * goes to the downstream collector.
 */
package com.calberio.route.ui.settings

import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.model.core.data.layouts.LayoutItems
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetwork.Layouts.ItineraryOption
import com.calberio.model.core.data.type.StringResource
import com.calberio.route.R
import kotlinx.coroutines.flow.FlowCollector

class SettingsMappingCollector(
    private val collector: FlowCollector<List<SettingsItem>>,
    private val viewModel: JourneySettingsViewModel,
    private val tripPlanner: TripPlanner
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        value
            .let { it as LayoutItems? }
            ?.let { layoutItems ->
                with(viewModel) { layoutItems.itineraryOptions.processBikeLevels() }

                layoutItems.itineraryOptions.fold<AppNetwork.Layouts.ItineraryOption, MutableList<SettingsItem>>(mutableListOf()) { acc, option ->
                    acc.apply {
                        // The header goes in only while the list is still empty, so it appears
                        // once at the top; an empty option list emits an empty list with no
                        // header.
                        if (isEmpty()) {
                            add(SettingsItem.Header(id = "travel-options-title", titleRes = StringResource(R.string.traveloptions_profile_title)))
                        }
                        // Options without a branch here, MODE among them, add nothing inside the
                        // fold.
                        with(viewModel) { when (option) {
                            ItineraryOption.TRANSITPASS -> addSubscriptionInformation()
                            ItineraryOption.ACCESSIBILITY -> addAccessibility(tripPlanner.wheelchairAccessible)
                            ItineraryOption.WALKSPEED -> addWalkSpeed(tripPlanner.walkProfile)
                            ItineraryOption.WALKDISTANCE -> addWalkDistance()
                            ItineraryOption.BIKELEVEL -> addBikeLevel(tripPlanner.bikeProfile)
                            ItineraryOption.CRITERION -> addCriterion()
                            ItineraryOption.AVOIDTOLLS -> addAvoidTolls()
                            ItineraryOption.SCHOLAR -> addAvoidScholar()
                            else -> Unit
                        } }
                    }
                }.apply {
                    // Journey modes are added here only when they are not loaded from the configuration
                    if (layoutItems.itineraryOptions.contains(ItineraryOption.MODE) && !viewModel.loadModeOptionsFromConfig()) {
                        with(viewModel) { addJourneyModes(tripPlanner.excludedModes) }
                    }
                }
            }
            ?.let { collector.emit(it) }
    }
}
