/*
 * Plugs secure bike park steps into the timeline list. The delegate claims only items that are a
 * SecureBikeParkStep, builds each holder with the injected network manager, and on every bind
 * hands the step and the navigation fragment to the holder.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.securebikepark

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.domain.trip.results.step.SecureBikeParkStep
import com.ncapdevi.fragnav.NavigationFragment

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Secure bike park item adapter delegate
 *
 */
internal class TimelineSecureBikeParkAdapterDelegate(
    private val fragment: NavigationFragment
) : AbsListItemAdapterDelegate<SecureBikeParkStep, TimelineAdapterItem, TimelineSecureBikeParkViewHolder>(), KoinComponent {

    /**
     * Resolved lazily through Koin on first access, which happens when the first holder is
     * created; every holder from this delegate then shares this one instance.
     */
    val appNetwork: AppNetworkManager by inject()

    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int) = item is SecureBikeParkStep

    override fun onCreateViewHolder(parent: ViewGroup) = TimelineSecureBikeParkViewHolder(parent, appNetwork)

    override fun onBindViewHolder(item: SecureBikeParkStep, viewHolder: TimelineSecureBikeParkViewHolder, payloads: MutableList<Any>) {
        // Payloads are ignored, so any partial update rebinds the whole step.
        viewHolder.bindItem(item, fragment)
    }
}
