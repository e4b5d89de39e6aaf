/*
 * Type check for the horizontal-scroll delegate: it claims a row only when the item is a
 * HorizontalRecyclerItem, ignoring the list and position.
 */
package com.calberio.instantbase.rocket.ui

import com.calberio.core.feature.rocket.HorizontalRecyclerItem

object RocketHubAdapterHorizontalScrollDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(
        item: Any?,
        items: List<Any?>,
        position: Int
    ): Boolean = item is HorizontalRecyclerItem
}
