/*
 * Stateless function object that strips every favorite line header and favorite line row from a
 * mutable home item list in place.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteLine
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteLineHeader

internal object HomeBottomSheetViewModelGetFavoritesDisruptionsClosure3 : (MutableList<HomeItem>) -> Unit {
    override fun invoke(homeItems: MutableList<HomeItem>) {
        // Matching is by runtime type, so a list with no such items is left unchanged.
        homeItems.removeAll { it is FavoriteLineHeader || it is FavoriteLine }
    }
}
