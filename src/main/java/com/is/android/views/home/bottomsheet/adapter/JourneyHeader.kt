/*
 * A header row in the home bottom-sheet list. It carries a title, an optional image, a decoration
 * flag and a journey type, and it is compared with other items through its title.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calberio.core.feature.home.HomeItem

data class JourneyHeader(
    @StringRes override val titleRes: Int,
    @DrawableRes override val imgRes: Int? = null,
    override var hasImageDecoration: Boolean = false,
    var type: JourneyType
) : HomeItem.Header() {
    enum class Type {
        FAVORITE,
        RECENT
    }

    /**
     * Matches any Header subclass with an equal titleRes. It ignores imgRes and type.
     */
    override fun isTheSameAs(newItem: HomeItem): Boolean {
        return newItem is Header && this.titleRes == newItem.titleRes
    }

    /**
     * It also checks hasImageDecoration, so toggling decoration keeps the same item but changes
     * its content.
     */
    override fun hasTheSameContentAs(newItem: HomeItem): Boolean {
        return newItem is Header && this.titleRes == newItem.titleRes &&
            this.hasImageDecoration == newItem.hasImageDecoration
    }
}
