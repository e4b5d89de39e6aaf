/*
 * Edits the home item list in place after a removal. Every Recent entry is dropped and the given
 * list is appended.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem
import com.`is`.android.views.home.bottomsheet.adapter.Recent

/**
 * Replaces the recent places with the freshly read ones.
 */
internal class HomeBottomSheetViewModelRemoveRecentClosure1x1(private val items: List<HomeItem>) : (MutableList<HomeItem>) -> Unit {
    override fun invoke(homeItems: MutableList<HomeItem>) {
        homeItems.removeAll { it is Recent }
        // The new items land at the end of the list, not where the recents stood.
        homeItems.addAll(items)
    }
}
