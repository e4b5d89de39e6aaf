/*
 * Lets a list differ match bike station items across updates, deferring both identity and content
 * checks to the item itself.
 */
package com.`is`.android.views.serveractionviews.bikestationdetail

import androidx.recyclerview.widget.DiffUtil

import com.calberio.model.core.data.serveractionsviews.bikestationdetail.BikeStationItem

internal object BikeStationItemDiffCallback : DiffUtil.ItemCallback<BikeStationItem>() {
    override fun areItemsTheSame(oldItem: BikeStationItem, newItem: BikeStationItem): Boolean {
        return oldItem.isTheSameAs(newItem)

    }

    /**
     * DiffUtil asks this only for pairs it has already matched as the same item.
     */
    override fun areContentsTheSame(oldItem: BikeStationItem, newItem: BikeStationItem): Boolean {
        return oldItem.hasTheSameContentAs(newItem)
    }
}
