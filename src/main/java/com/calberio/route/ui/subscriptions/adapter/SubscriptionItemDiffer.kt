/*
 * Tells the list which rows stand for the same entry across updates. For pass and enable-all rows,
 * it packs only the new toggle state into a Bundle so the bound view can flip its switch without a
 * full rebind.
 */
package com.calberio.route.ui.subscriptions.adapter

import androidx.recyclerview.widget.DiffUtil

import com.`is`.android.sharedextensions.bundleOf

class SubscriptionItemDiffer : DiffUtil.ItemCallback<SubscriptionItem>() {
    override fun areItemsTheSame(oldItem: SubscriptionItem, newItem: SubscriptionItem): Boolean {
        when {
            oldItem is SubscriptionItem.Category && newItem is SubscriptionItem.Category -> {
                // Categories match on name and level together, so one name at two levels counts as
                // two separate rows.
                return oldItem.value.name == newItem.value.name && oldItem.value.level == newItem.value.level
            }
            oldItem is SubscriptionItem.Header && newItem is SubscriptionItem.Header -> {
                return oldItem.title == newItem.title
            }
            oldItem is SubscriptionItem.Value && newItem is SubscriptionItem.Value -> {
                return oldItem.value.id == newItem.value.id
            }
            oldItem is SubscriptionItem.EnableAll && newItem is SubscriptionItem.EnableAll -> {
                return oldItem.category == newItem.category && oldItem.level == newItem.level
            }
            oldItem is SubscriptionItem.Empty && newItem is SubscriptionItem.Empty -> {
                return true
            }
        }
        // Rows of different kinds never match, so DiffUtil handles a kind change as a removal plus
        // an insertion.
        return false
    }

    override fun areContentsTheSame(oldItem: SubscriptionItem, newItem: SubscriptionItem): Boolean {
        // Uses data-class equality. Empty is a single object, so two Empty rows are always equal.
        return oldItem == newItem
    }

    /**
     * DiffUtil calls this only for matching items whose contents differ. Header and Category rows
     * return null and are rebound in full.
     */
    override fun getChangePayload(oldItem: SubscriptionItem, newItem: SubscriptionItem): Any? {
        return when {
            oldItem is SubscriptionItem.Value && newItem is SubscriptionItem.Value -> {
                bundleOf(SubscriptionItem.Value.PAYLOAD_CHECKED to newItem.value.enabled)
            }
            oldItem is SubscriptionItem.EnableAll && newItem is SubscriptionItem.EnableAll -> {
                bundleOf(SubscriptionItem.EnableAll.PAYLOAD_CHECKED to newItem.toggled)
            }
            else -> {
                null
            }
        }
    }

}
