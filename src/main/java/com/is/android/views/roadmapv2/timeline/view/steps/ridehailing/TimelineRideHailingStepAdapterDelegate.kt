/*
 * Renders ride-hailing steps in a list of timeline items: the delegate claims only items that are
 * RideHailingStep and builds a view holder for each. It binds each step by passing the
 * constructor's start date, fragment and listener to the holder's bindItem. Both injected
 * dependencies are resolved through Koin, and both are handed to every holder.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.ridehailing

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.feature.maas.MaasRepository
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.domain.trip.results.step.RideHailingStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.ncapdevi.fragnav.NavigationFragment

import java.util.Date

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TimelineRideHailingStepAdapterDelegate(private val startDate: Date?,
                                             private val fragment: NavigationFragment,
                                             private val timelineListener: RoadmapV2TimelineListener) : AbsListItemAdapterDelegate<RideHailingStep, TimelineAdapterItem, TimelineRideHailingViewHolder>(), KoinComponent {

    /**
     * `by inject()` resolves lazily, on the first read, which here happens when the first view
     * holder is created.
     */
    val appNetwork: AppNetworkManager by inject()
    val maasRepository: MaasRepository by inject()

    /**
     * Chosen by runtime type alone; neither the neighbouring items nor the position affect the
     * match.
     */
    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int): Boolean {
        return item is RideHailingStep
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineRideHailingViewHolder = TimelineRideHailingViewHolder(parent, appNetwork, maasRepository)

    /**
     * Payloads are ignored, so even a partial update runs a full bindItem; a null startDate is
     * passed through unchanged.
     */
    override fun onBindViewHolder(item: RideHailingStep, viewHolder: TimelineRideHailingViewHolder, payloads: MutableList<Any>) = viewHolder.bindItem(item, startDate, fragment, timelineListener)
}
