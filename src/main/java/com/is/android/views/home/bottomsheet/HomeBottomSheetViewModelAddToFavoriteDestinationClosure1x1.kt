/*
 * Swaps every Recent item in the mutable home list for the given items, which are added at the end
 * while other kinds keep their order.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem
import com.`is`.android.views.home.bottomsheet.adapter.Recent

internal class HomeBottomSheetViewModelAddToFavoriteDestinationClosure1x1(
    private val items: List<HomeItem>,
) : (MutableList<HomeItem>) -> Unit {
    override fun invoke(homeItems: MutableList<HomeItem>) {
        // Removing first keeps any Recent entries in items from being deleted right after they are
        // added.
        homeItems.removeAll { it is Recent }
        homeItems.addAll(items)
    }
}
