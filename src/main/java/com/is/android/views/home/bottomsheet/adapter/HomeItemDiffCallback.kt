package com.`is`.android.views.home.bottomsheet.adapter

import androidx.recyclerview.widget.DiffUtil
import com.calberio.core.feature.home.HomeItem

/**
 * Callback for calculating the diff between two non-null items in a list.
 */
internal object HomeItemDiffCallback : DiffUtil.ItemCallback<HomeItem>() {
    /**
     * Identity decides whether a row is kept or moved; contents only decide whether the kept row
     * is rebound.
     */
    override fun areItemsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean =
        oldItem.isTheSameAs(newItem)
    override fun areContentsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean =
        oldItem.hasTheSameContentAs(newItem)
}
