/*
 * Plugs the price footer into a list adapter built from delegates. It claims every
 * TimelinePriceAdapterItem in the timeline list and creates holders wired to the
 * pricing-information callback. It binds each holder with the item's zone, pricing and fare
 * information. It also passes the timeline state, listener, tag manager and fragment it was
 * constructed with, so all price footers share them.
 */
package com.`is`.android.views.roadmapv2.timeline.view.footers.price

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.instantbase.model.trip.results.PricingInformation
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelinePriceAdapterItem
import com.ncapdevi.fragnav.NavigationFragment

class TimelinePriceAdapterDelegate(
    private val timelineStates: TimelineStates,
    private val timelineListener: RoadmapV2TimelineListener,
    private val onPricingInformationClickListener: (PricingInformation) -> Unit,
    private val sdkTagManager: SDKTagManager,
    private val fragment: NavigationFragment
) : AbsListItemAdapterDelegate<TimelinePriceAdapterItem, TimelineAdapterItem, TimelineFooterPriceHolder>() {

    /**
     * Matches by runtime type alone; the position and the rest of the list play no part.
     */
    override fun isForViewType(
        item: TimelineAdapterItem,
        items: List<TimelineAdapterItem>,
        position: Int
    ): Boolean =
        item is TimelinePriceAdapterItem

    /**
     * The click callback is fixed when the holder is created, not on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        TimelineFooterPriceHolder(parent, onPricingInformationClickListener)

    override fun onBindViewHolder(
        item: TimelinePriceAdapterItem,
        viewHolder: TimelineFooterPriceHolder,
        payloads: List<Any>
    ) {
        // Payloads are ignored, so every update, even a partial one, redoes the full bind,
        // including building a new expanded view.
        viewHolder.bind(
            timelineStates,
            timelineListener,
            item.farezone,
            item.pricing,
            item.fareInformations,
            sdkTagManager,
            fragment
        )
    }
}
