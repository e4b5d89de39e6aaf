/*
 * Used to pick the delegate for a position. A null item is rejected as well, since an is check on
 * null gives false.
 */
package com.`is`.android.views.home.bottomsheet.adapter

/**
 * Matches only FavoriteSchedule items; the list and position are not used.
 */
object HomeAdapterFavoriteScheduleDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, list: List<Any>, position: Int): Boolean = item is FavoriteSchedule
}
