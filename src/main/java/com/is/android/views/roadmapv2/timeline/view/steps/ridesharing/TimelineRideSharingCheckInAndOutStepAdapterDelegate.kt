/*
 * Lets a delegate-based list adapter show ride-sharing check-in and check-out steps. isForViewType
 * claims only items of that step type, onCreateViewHolder makes a new holder, and onBindViewHolder
 * hands the step to the holder's bindItem.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.ridesharing

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.`is`.android.domain.trip.results.step.RideSharingCheckInAndOutStep

class TimelineRideSharingCheckInAndOutStepAdapterDelegate :
        AbsListItemAdapterDelegate<RideSharingCheckInAndOutStep, TimelineAdapterItem, TimelineRideSharingInAndOutStepViewHolder>() {
    override fun isForViewType(
            item: TimelineAdapterItem,
            items: MutableList<TimelineAdapterItem>,
            position: Int,
    ): Boolean = item is RideSharingCheckInAndOutStep

    override fun onCreateViewHolder(parent: ViewGroup): TimelineRideSharingInAndOutStepViewHolder =
            TimelineRideSharingInAndOutStepViewHolder(parent)

    override fun onBindViewHolder(
            step: RideSharingCheckInAndOutStep,
            viewHolder: TimelineRideSharingInAndOutStepViewHolder,
            list: MutableList<Any>,
    ) {
        // Payloads are not looked at, so even a partial rebind rewrites the whole header text.
        viewHolder.bindItem(step)
    }
}
