/*
 * Tells a list differ whether two detail info items are the same entry and whether their shown
 * content changed.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import androidx.recyclerview.widget.DiffUtil
import com.calberio.model.core.data.serveractionsviews.DetailInfoItem

internal object CarDetailInfoDiffCallback : DiffUtil.ItemCallback<DetailInfoItem>() {
    /**
     * Identity and content checks are both delegated to the item's own comparison methods.
     */
    override fun areItemsTheSame(oldItem: DetailInfoItem, newItem: DetailInfoItem): Boolean = oldItem.isTheSameAs(newItem)

    override fun areContentsTheSame(oldItem: DetailInfoItem, newItem: DetailInfoItem): Boolean = oldItem.hasTheSameContentAs(newItem)
}
