/*
 * Adapter delegate that binds any guiding step to the basic step card, using the shared timeline
 * states.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.TimelineStates

/**
 * The fallback of the guiding steps: any step that no other delegate shows is drawn as a basic
 * step.
 */
class GuidingBasicStepAdapterDelegate(
    private val timelineStates: TimelineStates
) : AbsListItemAdapterDelegate<GuidingStep, GuidingStep, GuidingBasicStepViewHolder>() {

    /**
     * Tapping a step's action button: starting or stopping a guidance, or showing the itinerary.
     */
    interface ItineraryClickListener {
        /**
         * Receives the whole step, so the listener picks the action from the step's type and
         * status.
         */
        fun onStepActionClicked(step: GuidingStep)
    }

    /**
     * Matches every item, so the adapter must consult the specific delegates before this one, or
     * they would never be chosen.
     */
    override fun isForViewType(item: GuidingStep, items: List<GuidingStep>, position: Int): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): GuidingBasicStepViewHolder = GuidingBasicStepViewHolder(parent)

    override fun onBindViewHolder(item: GuidingStep, viewHolder: GuidingBasicStepViewHolder, payloads: List<Any>) {
        viewHolder.bindItem(item, timelineStates)
    }
}
