/*
 * Puts TODStep rows into a list adapter built from adapter delegates. The adapter asks
 * isForViewType for each TimelineAdapterItem, creates a TimelineTODViewHolder for the items that
 * match, and binds each step through that holder. The fragment, timeline states, listener and tag
 * manager given at construction are passed unchanged to every bind.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.tod

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.domain.trip.results.step.TODStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.ncapdevi.fragnav.NavigationFragment

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TimelineTODStepAdapterDelegate(
    private val fragment: NavigationFragment,
    private val timelineStates: TimelineStates,
    private val timelineListener: RoadmapV2TimelineListener,
    private val tagManager: SDKTagManager
) : AbsListItemAdapterDelegate<TODStep, TimelineAdapterItem, TimelineTODViewHolder>(), KoinComponent {

    /**
     * Koin resolves this lazily on first access, which happens when the first holder is created.
     * That one instance is then handed to every holder.
     */
    val appNetwork: AppNetworkManager by inject()

    override fun isForViewType(item: TimelineAdapterItem, items: MutableList<TimelineAdapterItem>, position: Int): Boolean {
        return item is TODStep
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineTODViewHolder {
        return TimelineTODViewHolder(parent, this.appNetwork)
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole row.
     */
    override fun onBindViewHolder(step: TODStep, viewHolder: TimelineTODViewHolder, payloads: MutableList<Any>) {
        viewHolder.bindView(fragment, step, timelineStates, timelineListener, tagManager)
    }
}
