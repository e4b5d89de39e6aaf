/*
 * Tells the list adapter how to compare two loaded favourite places, so only rows that moved, were
 * added, were removed or changed get updated.
 */
package com.`is`.android.views.favorites.favoritedestinations

import androidx.recyclerview.widget.DiffUtil
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace

/**
 * A favourite place is the same item while its favourite id stays; its row is redrawn when what
 * the row shows (icon, name, address, city, post code) or its place in the list changes.
 */
class FavoritePlaceDiffer : DiffUtil.ItemCallback<IFavoritePlace<*>>() {
    override fun areItemsTheSame(oldItem: IFavoritePlace<*>, newItem: IFavoritePlace<*>): Boolean =
        oldItem.favoriteId == newItem.favoriteId

    /**
     * Order is compared too, so a row whose stored order changes is redrawn even when it shows the
     * same place.
     */
    override fun areContentsTheSame(oldItem: IFavoritePlace<*>, newItem: IFavoritePlace<*>): Boolean =
        oldItem.picto == newItem.picto &&
            oldItem.label == newItem.label &&
            oldItem.addressName == newItem.addressName &&
            oldItem.city == newItem.city &&
            oldItem.postCode == newItem.postCode &&
            oldItem.order == newItem.order
}
