/*
 * Tells DiffUtil to match ridesharing ads by id across list updates and to rebind an ad only when
 * it is no longer equal to its old version.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.recyclerview.widget.DiffUtil
import com.`is`.android.data.ridesharing.RidesharingAd

/**
 * Ads are the same item when their ids match, and unchanged when all their fields are equal.
 */
internal object NotificationItemDiff : DiffUtil.ItemCallback<RidesharingAd>() {
    /**
     * A new id counts as an insertion, and an id that is gone counts as a removal.
     */
    override fun areItemsTheSame(oldItem: RidesharingAd, newItem: RidesharingAd): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: RidesharingAd, newItem: RidesharingAd): Boolean = oldItem == newItem
}
