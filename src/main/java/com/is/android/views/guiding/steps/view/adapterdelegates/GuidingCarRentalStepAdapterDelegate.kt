/*
 * Shows car-rental steps with the roadmap's car-rental holder and a guiding layout, then replaces
 * the title icon with the circle drawable of the step's mode. The delegate only forwards its
 * fragment, network manager and timeline states to that holder.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import android.widget.ImageView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.carrental.TimelineCarRentalViewHolder
import com.ncapdevi.fragnav.NavigationFragment

/**
 * A rented car, drawn as in the roadmap on a guiding card.
 */
class GuidingCarRentalStepAdapterDelegate(
    private val fragment: NavigationFragment,
    private val appNetworkManager: AppNetworkManager,
    private val timelineStates: TimelineStates
) : AbsListItemAdapterDelegate<GuidingStep.CarRental, GuidingStep, TimelineCarRentalViewHolder>() {

    override fun isForViewType(item: GuidingStep, items: List<GuidingStep>, position: Int): Boolean =
        item is GuidingStep.CarRental

    /**
     * The layout given here must contain step_title_icon, which onBindViewHolder looks up by id.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TimelineCarRentalViewHolder =
        TimelineCarRentalViewHolder(parent, R.layout.guiding_roadmap_v2_timeline_car_rental, appNetworkManager)

    override fun onBindViewHolder(step: GuidingStep.CarRental, viewHolder: TimelineCarRentalViewHolder, payloads: List<Any>) {
        // The roadmap bind receives the inner step, with null as its last argument.
        viewHolder.bindItem(step.step, fragment, timelineStates, null)
        val itemView = viewHolder.itemView
        // Set after the roadmap bind, so this icon overrides the one bound there.
        itemView.findViewById<ImageView>(R.id.step_title_icon).setImageDrawable(step.mode.getDrawableCircle(itemView.context))
    }
}
