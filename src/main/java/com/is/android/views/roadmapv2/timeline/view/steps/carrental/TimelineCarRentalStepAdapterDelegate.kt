/*
 * Renders car-rental steps in the timeline list. The adapter asks this delegate about each item
 * and claims only CarRentalStep items. For those, it inflates the car-rental row layout into a
 * view holder that gets the injected network manager. On bind, it hands the step, fragment, shared
 * timeline state and listener to that holder.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.carrental

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.CarRentalStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.ncapdevi.fragnav.NavigationFragment

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TimelineCarRentalStepAdapterDelegate(
    private val fragment: NavigationFragment,
    private val timelineStates: TimelineStates,
    private val timelineListener: RoadmapV2TimelineListener) :
    AbsListItemAdapterDelegate<CarRentalStep, TimelineAdapterItem, TimelineCarRentalViewHolder>(),
    KoinComponent {

    /**
     * Resolved lazily through Koin on first access, which is the first onCreateViewHolder call, so
     * Koin must provide an AppNetworkManager by then.
     */
    val appNetwork : AppNetworkManager by inject()

    /**
     * Decided by item type alone; items and position play no part.
     */
    override fun isForViewType(item: TimelineAdapterItem, items: MutableList<TimelineAdapterItem>, position: Int): Boolean =
        item is CarRentalStep

    override fun onCreateViewHolder(parent: ViewGroup): TimelineCarRentalViewHolder =
        TimelineCarRentalViewHolder(parent, R.layout.roadmap_v2_timeline_item_car_rental, appNetwork)

    /**
     * Payloads are ignored, so a partial-change notification still rebinds the whole row.
     */
    override fun onBindViewHolder(item: CarRentalStep, viewHolder: TimelineCarRentalViewHolder, payloads: MutableList<Any>) {
         viewHolder.bindItem(item, fragment, timelineStates, timelineListener)
    }
}
