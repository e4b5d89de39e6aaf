/*
 * Lets a list differ match car vehicle items across updates, deferring identity and content checks
 * to the item itself.
 */
package com.`is`.android.views.serveractionviews.carvehicledetail.list

import androidx.recyclerview.widget.DiffUtil

import com.calberio.model.core.data.serveractionsviews.carstationdetail.CarVehicleItem

internal object CarStationItemDiffCallback : DiffUtil.ItemCallback<CarVehicleItem>() {
    override fun areItemsTheSame(oldItem: CarVehicleItem, newItem: CarVehicleItem): Boolean {
        return oldItem.isTheSameAs(newItem)

    }

    /**
     * Returning false here makes the differ rebind that row instead of leaving it as is.
     */
    override fun areContentsTheSame(oldItem: CarVehicleItem, newItem: CarVehicleItem): Boolean {
        return oldItem.hasTheSameContentAs(newItem)
    }
}
