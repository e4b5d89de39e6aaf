/*
 * Adapts the items' own comparison methods to DiffUtil, which calls areItemsTheSame first and then
 * areContentsTheSame only for pairs it already judged to be the same item.
 */
package com.calberio.homearoundme.ui.accessibility

import androidx.recyclerview.widget.DiffUtil

internal object AroundMeAccessibleItemDiff: DiffUtil.ItemCallback<AroundMeAccessibleItem>() {
    override fun areItemsTheSame(
        oldItem: AroundMeAccessibleItem,
        newItem: AroundMeAccessibleItem
    ): Boolean {
        return oldItem.isTheSameAs(newItem)
    }

    override fun areContentsTheSame(
        oldItem: AroundMeAccessibleItem,
        newItem: AroundMeAccessibleItem
    ): Boolean {
        return oldItem.hasTheSameContentAs(newItem)
    }
}
