/*
 * Links ride-sharing steps to their timeline view holder within a delegate-based adapter. The
 * network manager comes from Koin and is handed to each holder created. The fragment and timeline
 * listener given at construction are passed on at each bind, so the holder can run actions and
 * report map taps.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.ridesharing

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.domain.trip.results.step.RideSharingStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.ncapdevi.fragnav.NavigationFragment

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TimelineRideSharingStepAdapterDelegate(private val fragment: NavigationFragment, private val timelineListener: RoadmapV2TimelineListener) : AbsListItemAdapterDelegate<RideSharingStep, TimelineAdapterItem, TimelineRideSharingViewHolder>(),
        KoinComponent {
    /**
     * Resolved lazily, so the Koin lookup runs when the first holder is created, not when the
     * delegate is built.
     */
    val appNetwork : AppNetworkManager by inject()
    override fun isForViewType(item: TimelineAdapterItem, items: MutableList<TimelineAdapterItem>, position: Int): Boolean {
        return item is RideSharingStep
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineRideSharingViewHolder = TimelineRideSharingViewHolder(parent, appNetwork)

    override fun onBindViewHolder(item: RideSharingStep, viewHolder: TimelineRideSharingViewHolder, payloads: MutableList<Any>) {
        viewHolder.bindItem(item, fragment = fragment, timelineListener = timelineListener)
    }
}
