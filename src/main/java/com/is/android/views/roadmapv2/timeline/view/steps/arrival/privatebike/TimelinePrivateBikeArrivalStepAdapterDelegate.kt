/*
 * Binds arrival rows whose step is a PrivateBikeStep. It passes that step, together with the
 * listener given to the delegate, to a TimelinePrivateBikeArrivalViewHolder. Its type check
 * accepts only a subset of the TimelineArrivalAdapterItem rows that the generic arrival delegate
 * accepts.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.arrival.privatebike

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.instantbase.model.trip.results.step.PrivateBikeStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.model.other.TimelineArrivalAdapterItem

class TimelinePrivateBikeArrivalStepAdapterDelegate(
    private val timelineListener: RoadmapV2TimelineListener
) : AbsListItemAdapterDelegate<TimelineArrivalAdapterItem, TimelineAdapterItem, TimelinePrivateBikeArrivalViewHolder>() {
    override fun isForViewType(item: TimelineAdapterItem, items: MutableList<TimelineAdapterItem>, position: Int): Boolean {
        return item is TimelineArrivalAdapterItem && item.arrivalStep is PrivateBikeStep
    }

    public override fun onCreateViewHolder(parent: ViewGroup): TimelinePrivateBikeArrivalViewHolder {
        return TimelinePrivateBikeArrivalViewHolder(parent)
    }

    override fun onBindViewHolder(item: TimelineArrivalAdapterItem, viewHolder: TimelinePrivateBikeArrivalViewHolder, payloads: MutableList<Any>) {
        val lastStep = item.arrivalStep
        // The listener is handed over at each bind rather than at creation, so the click closure
        // the holder installs captures the step from this bind.
        viewHolder.bindItem(lastStep, timelineListener)
    }
}
