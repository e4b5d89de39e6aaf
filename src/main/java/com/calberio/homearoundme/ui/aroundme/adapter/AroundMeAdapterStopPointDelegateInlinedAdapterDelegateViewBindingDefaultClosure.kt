/*
 * Matches the stop point delegate to an item purely by type, ignoring the list and the position.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopPoint

object AroundMeAdapterStopPointDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean = item is StopPoint
}
