/*
 * Supplies a departure row for a list adapter built from delegates. The delegate claims every
 * TimelineDepartureAdapterItem in the mixed TimelineAdapterItem list and inflates a
 * TimelineDepartureViewHolder for it, while binding leaves the inflated layout as it is.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.departure

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.other.TimelineDepartureAdapterItem

class TimelineDepartureAdapterDelegate :
    AbsListItemAdapterDelegate<TimelineDepartureAdapterItem, TimelineAdapterItem, TimelineDepartureViewHolder>() {

    override fun isForViewType(
        item: TimelineAdapterItem,
        items: List<TimelineAdapterItem>,
        position: Int
    ): Boolean {
        // A type check alone decides the row; position and neighbouring items play no part.
        return item is TimelineDepartureAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineDepartureViewHolder {
        return TimelineDepartureViewHolder(parent)
    }

    override fun onBindViewHolder(
        item: TimelineDepartureAdapterItem,
        viewHolder: TimelineDepartureViewHolder,
        list: MutableList<out Any>
    ) {
    }
}
