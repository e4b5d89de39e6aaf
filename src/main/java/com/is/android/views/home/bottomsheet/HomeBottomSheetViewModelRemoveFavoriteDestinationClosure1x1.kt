/*
 * Removes in place every Favorite whose id matches the given one. It matches by id rather than by
 * equality, and with no match the list is left unchanged.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem
import com.`is`.android.views.home.bottomsheet.adapter.Favorite

/**
 * Drops the removed favorite place from the list.
 */
internal class HomeBottomSheetViewModelRemoveFavoriteDestinationClosure1x1(private val item: Favorite) : (MutableList<HomeItem>) -> Unit {
    override fun invoke(homeItems: MutableList<HomeItem>) {
        homeItems.removeAll { it is Favorite && it.id == item.id }
    }
}
