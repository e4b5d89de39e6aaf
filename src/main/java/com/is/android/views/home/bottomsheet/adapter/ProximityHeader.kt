/*
 * Header item for the home list, with the same comparison rules as ProposedTripsHeader.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem

data class ProximityHeader(
    override val titleRes: Int,
    override val imgRes: Int? = null,
    override var hasImageDecoration: Boolean = false
) : HomeItem.Header() {

    override fun isTheSameAs(newItem: HomeItem): Boolean {
        // Any Header subclass matches, so a ProposedTripsHeader with an equal titleRes counts as
        // the same item.
        return newItem is HomeItem.Header && titleRes == newItem.titleRes
    }

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean {
        return (newItem is HomeItem.Header && titleRes == newItem.titleRes && hasImageDecoration == newItem.hasImageDecoration)
    }

}
