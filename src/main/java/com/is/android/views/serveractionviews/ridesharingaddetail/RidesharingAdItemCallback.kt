/*
 * Lets DiffUtil match old and new ads: isTheSameAs decides whether two items are the same ad, and
 * hasTheSameContentAs decides whether its row must be rebound.
 */
package com.`is`.android.views.serveractionviews.ridesharingaddetail

import androidx.recyclerview.widget.DiffUtil
import com.calberio.model.core.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem

internal object RidesharingAdItemCallback : DiffUtil.ItemCallback<RidesharingAdItem>() {

    override fun areItemsTheSame(oldItem: RidesharingAdItem, newItem: RidesharingAdItem) = oldItem.isTheSameAs(newItem)

    override fun areContentsTheSame(oldItem: RidesharingAdItem, newItem: RidesharingAdItem) = oldItem.hasTheSameContentAs(newItem)
}
