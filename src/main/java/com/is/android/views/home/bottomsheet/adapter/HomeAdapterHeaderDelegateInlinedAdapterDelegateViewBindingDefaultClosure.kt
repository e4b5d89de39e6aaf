/*
 * Picks the header delegate for an entry: true for any HomeItem.Header, ignoring the list and
 * position.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem

object HomeAdapterHeaderDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, p2: List<*>, p3: Int): Boolean = item is HomeItem.Header
}
