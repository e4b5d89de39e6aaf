/*
 * Supplies VTC ride rows to the timeline adapter. Only VtcStep items get a TimelineVtcViewHolder.
 * Each holder is built with the AppNetworkManager injected through Koin and is bound with the
 * fragment and timeline listener given to this delegate's constructor.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.vtc

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.domain.trip.results.step.VtcStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TimelineVtcStepAdapterDelegate(
    private val fragment: NavigationFragment,
    private val timelineListener: RoadmapV2TimelineListener
) : AbsListItemAdapterDelegate<VtcStep, TimelineAdapterItem, TimelineVtcViewHolder>(), KoinComponent {

    /**
     * Koin's inject is lazy, so the manager is resolved on first access, which is the first
     * onCreateViewHolder call. Every holder then shares that same instance.
     */
    val appNetwork by inject<AppNetworkManager>()

    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int): Boolean {
        return item is VtcStep
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineVtcViewHolder {
        return TimelineVtcViewHolder(parent, appNetwork)
    }

    /**
     * Payloads are ignored, so every bind rebuilds the row in full.
     */
    override fun onBindViewHolder(item: VtcStep, viewHolder: TimelineVtcViewHolder, payloads: MutableList<Any>) {
        viewHolder.bindItem(item, fragment, timelineListener)
    }
}
