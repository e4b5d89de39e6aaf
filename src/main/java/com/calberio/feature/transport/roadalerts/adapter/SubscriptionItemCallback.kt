/*
 * Tells DiffUtil which subscription rows are the same: locations by theme key, Empty and NotLogged
 * by type.
 */
package com.calberio.feature.transport.roadalerts.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback for the subscription items.
 */
class SubscriptionItemCallback : DiffUtil.ItemCallback<SubscriptionItem>() {
    override fun areItemsTheSame(oldItem: SubscriptionItem, newItem: SubscriptionItem): Boolean {
        // Any other pair, including two Error items or mixed types, counts as different rows.
        return if (oldItem is SubscriptionItem.Location && newItem is SubscriptionItem.Location) {
            oldItem.value.themeKey == newItem.value.themeKey
        } else if (oldItem is SubscriptionItem.Empty && newItem is SubscriptionItem.Empty) {
            true
        } else oldItem is SubscriptionItem.NotLogged && newItem is SubscriptionItem.NotLogged
    }

    /**
     * Location compares through its alert value's equals; the object items equal only themselves.
     */
    override fun areContentsTheSame(oldItem: SubscriptionItem, newItem: SubscriptionItem): Boolean = oldItem == newItem
}
