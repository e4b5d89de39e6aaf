/*
 * Strips every FavoriteLineHeader and FavoriteLine item from the mutable home list while leaving
 * all other item kinds in their order; it has no state of its own.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteLine
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteLineHeader

internal object HomeBottomSheetViewModelGetFavoriteLinesDisruptionsClosure2 : (MutableList<HomeItem>) -> Unit {
    override fun invoke(homeItems: MutableList<HomeItem>) {
        homeItems.removeAll { it is FavoriteLineHeader || it is FavoriteLine }
    }
}
