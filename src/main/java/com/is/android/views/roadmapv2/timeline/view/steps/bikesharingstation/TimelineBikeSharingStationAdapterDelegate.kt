/*
 * Plugs bike-sharing station steps into the timeline list: the delegate claims only items that are
 * BikeSharingStationStep, inflates a dedicated row layout into a
 * TimelineBikeSharingStationStepViewHolder that receives the injected network manager, and
 * forwards each bind to that holder's bindItem with the fragment and listener given at
 * construction.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.bikesharingstation

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.BikeSharingStationStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.ncapdevi.fragnav.NavigationFragment

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TimelineBikeSharingStationAdapterDelegate(
    private val fragment: NavigationFragment,
    private val timelineListener: RoadmapV2TimelineListener
) : AbsListItemAdapterDelegate<BikeSharingStationStep, TimelineAdapterItem, TimelineBikeSharingStationStepViewHolder>(),
    KoinComponent {

    /**
     * Resolved lazily through Koin on first access, which is the first onCreateViewHolder call.
     */
    val appNetwork: AppNetworkManager by inject()

    /**
     * Only the item's type decides; the list and position are not consulted.
     */
    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int): Boolean {
        return item is BikeSharingStationStep
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineBikeSharingStationStepViewHolder =
        TimelineBikeSharingStationStepViewHolder(parent, R.layout.roadmap_v2_timeline_item_bike_sharing_station_view, appNetwork)

    override fun onBindViewHolder(step: BikeSharingStationStep, viewHolder: TimelineBikeSharingStationStepViewHolder, list: List<Any>) {
        viewHolder.bindItem(step, fragment, timelineListener)
    }
}
