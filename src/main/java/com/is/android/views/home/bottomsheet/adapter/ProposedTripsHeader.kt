/*
 * Header item for the home list, matched against any Header subclass by its title resource.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem

data class ProposedTripsHeader(
    override val titleRes: Int,
    override val imgRes: Int? = null,
    override var hasImageDecoration: Boolean = false
) : HomeItem.Header() {

    override fun isTheSameAs(newItem: HomeItem): Boolean {
        return newItem is HomeItem.Header && titleRes == newItem.titleRes
    }

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean {
        // hasImageDecoration is compared here but imgRes is not, so an image change alone counts
        // as unchanged content.
        return (newItem is HomeItem.Header && titleRes == newItem.titleRes && hasImageDecoration == newItem.hasImageDecoration)
    }

}
