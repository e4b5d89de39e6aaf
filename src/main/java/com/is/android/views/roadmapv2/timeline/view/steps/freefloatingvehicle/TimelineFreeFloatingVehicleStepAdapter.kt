/*
 * Plugs free-floating vehicle steps into the roadmap timeline list as one adapter delegate. It
 * claims only items that are `FreeFloatingVehicleStep`, and for each of them it inflates a
 * `TimelineFreeFloatingVehicleViewHolder` with the free-floating layout. On bind it hands the
 * holder the navigation fragment, the shared `TimelineStates` and the timeline listener that this
 * delegate was built with.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.freefloatingvehicle

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.FreeFloatingVehicleStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.ncapdevi.fragnav.NavigationFragment

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TimelineFreeFloatingVehicleStepAdapter(
        private val fragment: NavigationFragment,
        private val timelineStates: TimelineStates,
        private val timelineListener: RoadmapV2TimelineListener)
    : AbsListItemAdapterDelegate<FreeFloatingVehicleStep, TimelineAdapterItem, TimelineFreeFloatingVehicleViewHolder>(), KoinComponent {

    /**
     * Injected lazily through Koin, so it is resolved on first access, which is the first
     * `onCreateViewHolder` call, and then shared by every holder this delegate creates.
     */
    val appNetwork: AppNetworkManager by inject()

    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int) =
            item is FreeFloatingVehicleStep

    override fun onCreateViewHolder(parent: ViewGroup) =
            TimelineFreeFloatingVehicleViewHolder(parent, R.layout.roadmap_v2_timeline_item_free_floating_vehicle, appNetwork)

    override fun onBindViewHolder(item: FreeFloatingVehicleStep, viewHolder: TimelineFreeFloatingVehicleViewHolder, payloads: MutableList<Any>) {
        // Payloads are ignored, so every bind, partial updates included, redraws the whole step.
        viewHolder.bindItem(item, fragment, timelineStates, timelineListener)
    }

}
