/*
 * Tells DiffUtil how to compare avoid items by handing both checks to the items' own methods.
 */
package com.calberio.route.ui

import androidx.recyclerview.widget.DiffUtil
import com.calberio.route.data.journey.model.AvoidItem

internal object AvoidDiff : DiffUtil.ItemCallback<AvoidItem>() {
    override fun areItemsTheSame(oldItem: AvoidItem, newItem: AvoidItem): Boolean =
        oldItem.isTheSameAs(newItem)

    /**
     * DiffUtil runs this only for pairs that areItemsTheSame accepted.
     */
    override fun areContentsTheSame(oldItem: AvoidItem, newItem: AvoidItem): Boolean =
        oldItem.hasTheSameContentAs(newItem)
}
