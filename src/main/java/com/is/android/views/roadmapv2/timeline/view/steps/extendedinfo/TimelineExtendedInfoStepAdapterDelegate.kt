/*
 * Routes every ExtendedInfoStep in the timeline list to a TimelineExtendedInfoStepViewHolder. The
 * type check picks the row and onCreateViewHolder inflates a holder. Binding then hands the step,
 * plus the shared states and listener, to the holder's bind.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.extendedinfo

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.instantbase.model.trip.results.step.ExtendedInfoStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates

/**
 * The same TimelineStates and listener instances are passed to every holder this delegate binds.
 */
class TimelineExtendedInfoStepAdapterDelegate(
    private val timelineStates: TimelineStates,
    private val timelineListener: RoadmapV2TimelineListener
) :
    AbsListItemAdapterDelegate<ExtendedInfoStep, TimelineAdapterItem, TimelineExtendedInfoStepViewHolder>() {
    override fun isForViewType(
        item: TimelineAdapterItem,
        items: MutableList<TimelineAdapterItem>,
        position: Int
    ): Boolean {
        return item is ExtendedInfoStep
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineExtendedInfoStepViewHolder {
        return TimelineExtendedInfoStepViewHolder(parent)
    }

    override fun onBindViewHolder(
        step: ExtendedInfoStep,
        viewHolder: TimelineExtendedInfoStepViewHolder,
        list: MutableList<out Any>
    ) {
        // Payloads in list are ignored, so a partial update rebinds the whole row.
        viewHolder.bind(step, timelineStates, timelineListener)
    }
}
