/*
 * Binds arrival rows of the timeline. Any TimelineArrivalAdapterItem matches, whatever kind of
 * step it carries, and its arrivalStep is passed to a TimelineArrivalViewHolder for display.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.arrival

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.other.TimelineArrivalAdapterItem

class TimelineArrivalAdapterDelegate : AbsListItemAdapterDelegate<TimelineArrivalAdapterItem, TimelineAdapterItem, TimelineArrivalViewHolder>() {
    /**
     * The check looks only at the item class and never at the step type, unlike the private bike
     * arrival delegate.
     */
    override fun isForViewType(item: TimelineAdapterItem, items: MutableList<TimelineAdapterItem>, position: Int): Boolean {
        return item is TimelineArrivalAdapterItem
    }

    public override fun onCreateViewHolder(parent: ViewGroup): TimelineArrivalViewHolder {
        return TimelineArrivalViewHolder(parent)
    }

    override fun onBindViewHolder(item: TimelineArrivalAdapterItem, viewHolder: TimelineArrivalViewHolder, payloads: MutableList<Any>) {
        val lastStep = item.arrivalStep
        viewHolder.bindItem(lastStep)
    }
}
