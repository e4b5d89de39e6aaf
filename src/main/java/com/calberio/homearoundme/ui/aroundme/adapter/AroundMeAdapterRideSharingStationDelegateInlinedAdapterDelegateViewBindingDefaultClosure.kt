/*
 * Decides whether the ride sharing station delegate handles a list entry; it checks only the
 * item's type, not the list or the position.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingStation

object AroundMeAdapterRideSharingStationDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean {
        return item is RideSharingStation
    }
}
