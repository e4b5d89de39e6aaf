/*
 * Describes the header row above the trip cards, identified by its title string resource.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem

data class UserJourneyTodHeader(
    override val titleRes: Int,
    override val imgRes: Int?=null,
    override var hasImageDecoration: Boolean = false,

    ) : HomeItem.Header() {


    override fun isTheSameAs(newItem: HomeItem): Boolean {
        // This accepts any Header with the same titleRes, not only this type. The content check is
        // identical, so imgRes and hasImageDecoration changes are not reported.
        return newItem is Header && titleRes == newItem.titleRes
    }

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean {
        return newItem is Header && titleRes == newItem.titleRes
    }
}
