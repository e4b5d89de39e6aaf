/*
 * Adapter delegate that claims free-floating vehicle steps in a guiding step list and binds them
 * with `GuidingFreeFloatingViewHolder`. The fragment, network manager, timeline states and click
 * listener are fixed at construction and passed unchanged to every bind. Creating a holder
 * inflates the free-floating timeline layout.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.ncapdevi.fragnav.NavigationFragment

/**
 * The listener may be null; the holder then shows a button that does nothing when tapped.
 */
class GuidingFreeFloatingStepAdapterDelegate(
    private val fragment: NavigationFragment,
    private val appNetworkManager: AppNetworkManager,
    private val timelineStates: TimelineStates,
    private val itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?
) : AbsListItemAdapterDelegate<GuidingStep.FreeFloatingStep, GuidingStep, GuidingFreeFloatingViewHolder>() {
    override fun isForViewType(
        item: GuidingStep,
        items: List<GuidingStep>,
        position: Int
    ): Boolean {
        return item is GuidingStep.FreeFloatingStep
    }

    override fun onCreateViewHolder(parent: ViewGroup): GuidingFreeFloatingViewHolder {
        // The network manager goes to the holder's constructor, while the other dependencies are
        // passed on each bind.
        return GuidingFreeFloatingViewHolder(
            parent,
            R.layout.guiding_roadmap_v2_timeline_freefloating,
            appNetworkManager
        )
    }

    override fun onBindViewHolder(
        step: GuidingStep.FreeFloatingStep,
        viewHolder: GuidingFreeFloatingViewHolder,
        payloads: List<Any?>
    ) {
        // Payloads are ignored, so even partial-change notifications trigger a full rebind.
        viewHolder.bindItem(step, timelineStates, fragment, itineraryClickListener)
    }

    /**
     * Callback that receives the step whose action button was tapped.
     */
    interface ItineraryClickListener {
        fun onStepActionClicked(step: GuidingStep)
    }
}
