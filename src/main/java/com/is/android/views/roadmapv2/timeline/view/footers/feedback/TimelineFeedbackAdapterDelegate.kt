/*
 * Adapter delegate for the feedback footer. It claims TimelineFeedbackAdapterItem entries and
 * creates a TimelineFooterFeedbackHolder wired to the two click callbacks given to its
 * constructor.
 */
package com.`is`.android.views.roadmapv2.timeline.view.footers.feedback

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelineFeedbackAdapterItem

class TimelineFeedbackAdapterDelegate(
    private val onYesClicked: () -> Unit,
    private val onNoClicked: () -> Unit
) : AbsListItemAdapterDelegate<TimelineFeedbackAdapterItem, TimelineAdapterItem, TimelineFooterFeedbackHolder>() {
    override fun isForViewType(
        item: TimelineAdapterItem,
        items: MutableList<out TimelineAdapterItem>,
        position: Int
    ): Boolean {
        return item is TimelineFeedbackAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineFooterFeedbackHolder {
        return TimelineFooterFeedbackHolder(parent, onYesClicked, onNoClicked)
    }

    /**
     * Binding does nothing because the holder shows no item data. Its buttons are wired once at
     * creation, so every feedback row calls the same two callbacks.
     */
    override fun onBindViewHolder(
        item: TimelineFeedbackAdapterItem,
        viewHolder: TimelineFooterFeedbackHolder,
        list: List<Any>
    ) {

    }
}
