/*
 * DiffUtil callback for hub items that delegates identity and content checks to the items
 * themselves; DiffUtil compares contents only for pairs already judged the same item.
 */
package com.calberio.instantbase.rocket.ui

import androidx.recyclerview.widget.DiffUtil
import com.calberio.core.feature.rocket.RocketHubItem

internal object RocketHubDiffCallback : DiffUtil.ItemCallback<RocketHubItem>() {
    override fun areItemsTheSame(oldItem: RocketHubItem, newItem: RocketHubItem): Boolean =
        oldItem.isTheSameAs(newItem)

    override fun areContentsTheSame(oldItem: RocketHubItem, newItem: RocketHubItem): Boolean =
        oldItem.hasTheSameContentAs(newItem)
}
