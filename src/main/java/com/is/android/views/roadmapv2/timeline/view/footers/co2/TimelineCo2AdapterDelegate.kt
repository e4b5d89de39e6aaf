/*
 * Adapter delegate that claims the CO2 footer items in the timeline list, creates a
 * TimelineFooterCo2Holder for them and binds each one. The timeline state, listener and tag
 * manager passed to the constructor are shared by every holder it binds. The three CO2 figures
 * come from each item.
 */
package com.`is`.android.views.roadmapv2.timeline.view.footers.co2

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelineCo2AdapterItem

class TimelineCo2AdapterDelegate(
    private val timelineStates: TimelineStates,
    private val timelineListener: RoadmapV2TimelineListener,
    private val sdkTagManager: SDKTagManager
) : AbsListItemAdapterDelegate<TimelineCo2AdapterItem, TimelineAdapterItem, TimelineFooterCo2Holder>() {
    /**
     * The choice rests on the runtime type alone. The position and the rest of the list are not
     * consulted.
     */
    override fun isForViewType(item: TimelineAdapterItem, items: MutableList<out TimelineAdapterItem>, position: Int): Boolean {
        return item is TimelineCo2AdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineFooterCo2Holder {
        return TimelineFooterCo2Holder(parent)
    }

    override fun onBindViewHolder(
        item: TimelineCo2AdapterItem,
        viewHolder: TimelineFooterCo2Holder,
        list: List<Any>
    ) {
        // The payload list is ignored, so a partial rebind still redoes the full bind with all
        // three figures.
        viewHolder.bind(
            timelineStates = timelineStates,
            timelineListener = timelineListener,
            co2 = item.co2,
            carCo2 = item.carCo2,
            co2Savings = item.co2Savings,
            sdkTagManager = sdkTagManager
        )
    }
}
