/*
 * Lets DiffUtil match old and new journey items so a list update changes only the rows that
 * differ.
 */
package com.calberio.route.ui.result

import androidx.recyclerview.widget.DiffUtil
import com.calberio.route.data.journey.model.JourneyItem

/**
 * [DiffUtil.ItemCallback] for [JourneyItem]s.
 *
 * Identity uses [JourneyItem.isTheSameAs], content uses [JourneyItem.hasTheSameContentAs].
 */
internal object AroundMeDiffCallback : DiffUtil.ItemCallback<JourneyItem>() {
    /**
     * DiffUtil asks this first, and a false here makes the pair a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: JourneyItem, newItem: JourneyItem) =
        oldItem.isTheSameAs(newItem)
    /**
     * Called only for pairs already matched above; false marks the row as changed.
     */
    override fun areContentsTheSame(oldItem: JourneyItem, newItem: JourneyItem) =
        oldItem.hasTheSameContentAs(newItem)
}
