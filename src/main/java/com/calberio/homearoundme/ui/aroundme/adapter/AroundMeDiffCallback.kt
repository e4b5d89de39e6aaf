/*
 * Tells RecyclerView's DiffUtil how to compare around-me list items by passing the identity and
 * content checks to the ListItem methods, and the change payload to the item's DiffComparator
 * implementation, so each item type sets its own diff rules.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.recyclerview.widget.DiffUtil
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.model.core.util.adapters.DiffComparator

internal object AroundMeDiffCallback : DiffUtil.ItemCallback<ListItem>() {

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.isTheSameAs(newItem)
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.hasTheSameContentAs(newItem)
    }

    override fun getChangePayload(oldItem: ListItem, newItem: ListItem) =
            with(oldItem as DiffComparator<ListItem>) { getChangePayloadFor(newItem) }
}
