/*
 * Supplies via-step rows to a timeline list built with AdapterDelegates. The adapter asks
 * isForViewType about each item, and only ViaStep items get a TimelineViaStepViewHolder, which is
 * bound with the fragment this delegate holds.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.via

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.`is`.android.domain.trip.results.step.ViaStep
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.core.component.KoinComponent

class TimelineViaStepAdapterDelegate(
    private val fragment: NavigationFragment
) : AbsListItemAdapterDelegate<ViaStep, TimelineAdapterItem, TimelineViaStepViewHolder>(), KoinComponent {

    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int): Boolean {
        return item is ViaStep
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineViaStepViewHolder {
        return TimelineViaStepViewHolder(parent)
    }

    /**
     * The payload list is ignored, so every bind, partial or not, redraws the whole row.
     */
    override fun onBindViewHolder(step: ViaStep, viewHolder: TimelineViaStepViewHolder, list: List<Any>) {
        viewHolder.bindView(fragment, step)
    }
}
