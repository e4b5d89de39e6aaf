/*
 * Header row for the favourite-lines section, keyed by its title resource.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem

data class FavoriteLineHeader(
    override val titleRes: Int,
    override val imgRes: Int? = null,
    override var hasImageDecoration: Boolean = false
) : HomeItem.Header() {

    /**
     * This matches any Header subclass, FavoriteHeader included, that has the same titleRes.
     */
    override fun isTheSameAs(newItem: HomeItem): Boolean = newItem is HomeItem.Header && titleRes == newItem.titleRes

    /**
     * imgRes is left out of this check, so only a change to titleRes or hasImageDecoration counts
     * as new content.
     */
    override fun hasTheSameContentAs(newItem: HomeItem): Boolean =
        newItem is HomeItem.Header && titleRes == newItem.titleRes && hasImageDecoration == newItem.hasImageDecoration

}
