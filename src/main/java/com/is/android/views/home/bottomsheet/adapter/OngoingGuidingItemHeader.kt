/*
 * Header for the ongoing guiding section, identified only by its title resource.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calberio.core.feature.home.HomeItem

data class OngoingGuidingItemHeader(
    @StringRes override val titleRes: Int,
    @DrawableRes override val imgRes: Int? = null,
    override var hasImageDecoration: Boolean = false
) : HomeItem.Header() {

    override fun isTheSameAs(newItem: HomeItem): Boolean {
        // Matches any Header subclass with an equal titleRes, not only this class.
        return newItem is Header && this.titleRes == newItem.titleRes
    }

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean {
        // Content uses the same test as identity, so changes to imgRes or hasImageDecoration are
        // not compared.
        return newItem is Header && this.titleRes == newItem.titleRes
    }
}
