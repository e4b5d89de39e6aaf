/*
 * Shows bike-park steps in the guiding list. It reuses the roadmap's bike-park view holder with a
 * guiding layout, then replaces the title icon with the circle drawable of the step's mode.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import android.widget.ImageView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.view.steps.bikepark.TimelineBikeParkStepViewHolder
import com.ncapdevi.fragnav.NavigationFragment

/**
 * A bike park on the way, drawn as in the roadmap on a guiding card.
 */
class GuidingBikeParkStepAdapterDelegate(
    private val appNetworkManager: AppNetworkManager,
    private val fragment: NavigationFragment
) : AbsListItemAdapterDelegate<GuidingStep.BikePark, GuidingStep, TimelineBikeParkStepViewHolder>() {

    override fun isForViewType(item: GuidingStep, items: List<GuidingStep>, position: Int): Boolean =
        item is GuidingStep.BikePark

    /**
     * The roadmap holder is given the guiding layout, so that layout must carry every id the
     * holder looks up, plus step_title_icon, which this delegate looks up.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TimelineBikeParkStepViewHolder =
        TimelineBikeParkStepViewHolder(parent, R.layout.guiding_roadmap_v2_timeline_bikepark, appNetworkManager)

    override fun onBindViewHolder(step: GuidingStep.BikePark, viewHolder: TimelineBikeParkStepViewHolder, payloads: List<Any>) {
        // Binds the inner roadmap step, not the guiding wrapper.
        viewHolder.bindItem(step.step, fragment)
        val itemView = viewHolder.itemView
        // Runs after bindItem, so the mode's circle icon replaces whatever icon the roadmap holder
        // set.
        itemView.findViewById<ImageView>(R.id.step_title_icon).setImageDrawable(step.mode.getDrawableCircle(itemView.context))
    }
}
