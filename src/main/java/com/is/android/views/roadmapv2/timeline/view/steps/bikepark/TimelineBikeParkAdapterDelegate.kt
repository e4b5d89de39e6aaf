/*
 * Plugs bike-park steps into a timeline list adapter. The delegate claims only items that are a
 * BikeParkStep and inflates the bike-park layout into a TimelineBikeParkStepViewHolder, which is
 * handed the injected network manager. On bind, it passes the step and the hosting fragment to the
 * holder's bindItem.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.bikepark

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.BikeParkStep
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TimelineBikeParkAdapterDelegate(
    private val fragment: NavigationFragment
) : AbsListItemAdapterDelegate<BikeParkStep, TimelineAdapterItem, TimelineBikeParkStepViewHolder>(), KoinComponent {
    /**
     * Koin's inject() resolves the manager lazily, so it is first fetched when onCreateViewHolder
     * runs.
     */
    val appNetwork: AppNetworkManager by inject()
    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int): Boolean =
        item is BikeParkStep

    override fun onCreateViewHolder(parent: ViewGroup): TimelineBikeParkStepViewHolder {
        return TimelineBikeParkStepViewHolder(parent, R.layout.roadmap_v2_timeline_item_bike_park, appNetwork)
    }

    override fun onBindViewHolder(
        item: BikeParkStep,
        viewHolder: TimelineBikeParkStepViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind, partial or not, redraws the whole step.
        viewHolder.bindItem(item, fragment)
    }
}
