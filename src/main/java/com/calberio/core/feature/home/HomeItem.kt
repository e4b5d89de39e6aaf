/*
 * Base type for home-screen list items, each of which must act as its own diff comparator. Card
 * items expose optional CardOptions covering margins, corners, elevation, shadow, background and
 * stroke. Headers supply a title resource, an optional image resource and a mutable decoration
 * flag.
 */
package com.calberio.core.feature.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.util.adapters.DiffComparator

abstract class HomeItem : DiffComparator<HomeItem> {
    var accessibilityDescription: String? = null

    interface Card {

        val cardOptions: CardOptions?
    }

    /**
     * Only the two vertical margin flags are required; every other option defaults to false or
     * null. Nullable options left null are skipped when the options are applied to a view.
     */
    data class CardOptions(
        val hasTopMargin: Boolean,
        val hasBottomMargin: Boolean,
        val hasLeftMargin: Boolean = false,
        val hasRightMargin: Boolean = false,
        val hasTopCorners: Boolean = false,
        val hasBottomCorners: Boolean = false,
        val elevation: Int? = null,
        val shadowColor: ColorResource? = null,
        val background: Int? = null,
        val strokeColor: ColorResource? = null,
    ) {
        companion object {
            /**
             * Sets every margin and corner flag plus an elevation of 8, which becomes 8 dp when
             * applied.
             */
            fun All() = CardOptions(
                hasTopMargin = true,
                hasBottomMargin = true,
                hasLeftMargin = true,
                hasRightMargin = true,
                hasTopCorners = true,
                hasBottomCorners = true,
                elevation = 8
            )
        }
    }

    abstract class Header : HomeItem() {
        @get:StringRes
        abstract val titleRes: Int

        @get:DrawableRes
        abstract val imgRes: Int?
        abstract var hasImageDecoration: Boolean
    }
}
