/*
 * Tells DiffUtil how to compare scooter station items, handing both the identity check and the
 * content check to the items themselves, so row moves and changes follow the item's own rules.
 */
package com.`is`.android.views.serveractionviews.kickscooterstationdetail

import androidx.recyclerview.widget.DiffUtil
import com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail.KickScooterStationItem

internal object KickScooterStationItemDiffCallback : DiffUtil.ItemCallback<KickScooterStationItem>() {

    override fun areItemsTheSame(oldItem: KickScooterStationItem, newItem: KickScooterStationItem): Boolean {
        return oldItem.isTheSameAs(newItem)
    }

    override fun areContentsTheSame(oldItem: KickScooterStationItem, newItem: KickScooterStationItem): Boolean {
        return oldItem.hasTheSameContentAs(newItem)
    }
}
