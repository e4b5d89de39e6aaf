/*
 * Shows bike-sharing station steps with the roadmap's station holder, inflated from a guiding
 * layout. After binding, it swaps in the mode's icon and can indent the header title. Stations
 * with roadmap status 1 also match the vehicle-parking delegate. The order in which the adapter
 * consults the two delegates decides which one draws those stations.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.view.steps.bikesharingstation.TimelineBikeSharingStationStepViewHolder
import com.ncapdevi.fragnav.NavigationFragment

/**
 * A bike-sharing station on the way: its operator, the bikes and stands free, and its actions,
 * drawn as in the roadmap on a guiding card.
 */
class GuidingBikesharingStepAdapterDelegate(
    private val appNetworkManager: AppNetworkManager,
    private val lineMarginStart: Int?,
    private val fragment: NavigationFragment
) : AbsListItemAdapterDelegate<GuidingStep.VehicleParking.BikeSharingStation, GuidingStep, TimelineBikeSharingStationStepViewHolder>() {

    override fun isForViewType(item: GuidingStep, items: List<GuidingStep>, position: Int): Boolean =
        item is GuidingStep.VehicleParking.BikeSharingStation

    override fun onCreateViewHolder(parent: ViewGroup): TimelineBikeSharingStationStepViewHolder =
        TimelineBikeSharingStationStepViewHolder(parent, R.layout.guiding_roadmap_v2_timeline_bikesharing, appNetworkManager)

    override fun onBindViewHolder(
        step: GuidingStep.VehicleParking.BikeSharingStation,
        viewHolder: TimelineBikeSharingStationStepViewHolder,
        payloads: List<Any>
    ) {
        // Binds the station's inner step, not the guiding wrapper. The third argument is null.
        viewHolder.bindItem(step.bikeSharingStationStep, fragment, null)
        val itemView = viewHolder.itemView
        // Set after the roadmap bind, so the mode's circle icon replaces the holder's own.
        itemView.findViewById<ImageView>(R.id.step_title_icon).setImageDrawable(step.mode.getDrawableCircle(itemView.context))
        // With a null margin, the title keeps its layout padding. Otherwise only the start padding
        // changes; top, end and bottom are read back from the view.
        lineMarginStart?.let { margin ->
            itemView.findViewById<TextView>(R.id.step_header_title).apply { setPaddingRelative(margin, paddingTop, paddingEnd, paddingBottom) }
        }
    }
}
