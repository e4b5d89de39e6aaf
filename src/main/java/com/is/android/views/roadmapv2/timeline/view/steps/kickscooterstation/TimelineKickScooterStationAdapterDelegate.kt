/*
 * Plugs kick scooter station steps into the roadmap timeline list. Only items that are a
 * KickScooterStationStep are claimed by this delegate. Their rows get a
 * TimelineKickScooterStationStepViewHolder, which receives the network manager when it is created
 * and the fragment and timeline listener each time it is bound.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.kickscooterstation

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.domain.trip.results.step.KickScooterStationStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.ncapdevi.fragnav.NavigationFragment

class TimelineKickScooterStationAdapterDelegate(
        private val fragment: NavigationFragment,
        private val timelineListener: RoadmapV2TimelineListener,
        val appNetwork: AppNetworkManager) : AbsListItemAdapterDelegate<KickScooterStationStep, TimelineAdapterItem, TimelineKickScooterStationStepViewHolder>() {

    /**
     * The type check alone decides the match; the position and the rest of the list play no part.
     */
    override fun isForViewType(item: TimelineAdapterItem, items: MutableList<TimelineAdapterItem>, position: Int): Boolean =
            item is KickScooterStationStep

    override fun onCreateViewHolder(parent: ViewGroup): TimelineKickScooterStationStepViewHolder =
            TimelineKickScooterStationStepViewHolder(parent, appNetwork)

    /**
     * Payloads are ignored, so every bind, partial or full, redraws the whole row through
     * bindItem.
     */
    override fun onBindViewHolder(step: KickScooterStationStep, vh: TimelineKickScooterStationStepViewHolder, payloads: MutableList<Any>) {
        vh.bindItem(step, fragment, timelineListener)
    }
}
