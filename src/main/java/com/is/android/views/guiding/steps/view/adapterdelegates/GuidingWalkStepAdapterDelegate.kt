/*
 * Sends Walk items of the guiding step list to GuidingWalkStepViewHolder. The timeline states,
 * optional click listener and network manager are given once at construction and passed to every
 * bind, so all walk rows share the same instances.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.TimelineStates

class GuidingWalkStepAdapterDelegate(
    private val timelineStates: TimelineStates,
    private val itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?,
    private val appNetworkManager: AppNetworkManager
) :
    AbsListItemAdapterDelegate<GuidingStep.Walk, GuidingStep, GuidingWalkStepViewHolder>() {

    override fun isForViewType(item: GuidingStep, items: List<GuidingStep>, position: Int): Boolean {
        return item is GuidingStep.Walk
    }

    override fun onCreateViewHolder(parent: ViewGroup): GuidingWalkStepViewHolder {
        return GuidingWalkStepViewHolder(parent)
    }

    override fun onBindViewHolder(
        step: GuidingStep.Walk,
        viewHolder: GuidingWalkStepViewHolder,
        list: List<Any>
    ) {
        // The step is passed whole with the shared collaborators; the payload list is ignored, so
        // each bind is a full one.
        viewHolder.bindItem(step, timelineStates, itineraryClickListener, appNetworkManager)
    }
}
