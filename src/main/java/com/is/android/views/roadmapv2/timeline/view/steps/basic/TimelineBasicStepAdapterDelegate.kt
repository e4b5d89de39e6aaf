/*
 * Lets a list adapter of timeline items draw any Step as a basic step row. Matching is by type
 * alone, and each bind passes the same timelineStates and timelineListener to the view holder.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.basic

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.instantbase.model.trip.results.step.Step
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates

class TimelineBasicStepAdapterDelegate(
        private val timelineStates: TimelineStates,
        private val timelineListener: RoadmapV2TimelineListener
) : AbsListItemAdapterDelegate<Step, TimelineAdapterItem, TimelineBasicStepViewHolder>() {
    /**
     * Any Step subtype also matches here, so the adapter's delegate order decides which delegate
     * gets such items.
     */
    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int): Boolean {
        return item is Step
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineBasicStepViewHolder {
        return TimelineBasicStepViewHolder(parent)
    }

    /**
     * The payload list is ignored, so every bind is a full bind.
     */
    override fun onBindViewHolder(step: Step, viewHolder: TimelineBasicStepViewHolder, list: List<Any>) {
        viewHolder.bindItem(step, timelineStates, timelineListener)
    }
}
