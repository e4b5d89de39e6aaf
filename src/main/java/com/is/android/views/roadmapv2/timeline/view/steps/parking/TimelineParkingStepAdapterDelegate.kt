/*
 * Adapter delegate that claims the timeline items that are ParkStep instances and shows them with
 * TimelineParkingViewHolder. The Koin-injected network manager goes to each new holder, while the
 * fragment and listener from the constructor are passed on every bind.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.parking

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.domain.trip.results.step.ParkStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TimelineParkingStepAdapterDelegate(
    private val fragment: NavigationFragment,
    private val timelineListener: RoadmapV2TimelineListener,
) : AbsListItemAdapterDelegate<ParkStep, TimelineAdapterItem, TimelineParkingViewHolder>(), KoinComponent {

    /**
     * Koin resolves this lazily, on first use in onCreateViewHolder.
     */
    val appNetwork: AppNetworkManager by inject()

    /**
     * Only the item's type decides; list and position are ignored.
     */
    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int): Boolean {
        return item is ParkStep
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineParkingViewHolder {
        return TimelineParkingViewHolder(parent, appNetwork)
    }

    override fun onBindViewHolder(
        item: ParkStep,
        viewHolder: TimelineParkingViewHolder,
        payloads: MutableList<Any>,
    ) {
        // Payloads are ignored, so partial updates rebind the whole item.
        viewHolder.bindItem(item, fragment, timelineListener)
    }
}
