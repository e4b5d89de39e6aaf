/*
 * Matches only Recent items for the recent delegate; the list and position are ignored.
 */
package com.`is`.android.views.home.bottomsheet.adapter

object HomeAdapterRecentDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean = item is Recent
}
