/*
 * Matches a list entry to the park-and-ride delegate only when it is a ParkAndRide; null never
 * matches, and the list and index are ignored.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide

object AroundMeAdapterParkAndRideDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<*>, Int) -> Boolean {

    override operator fun invoke(item: Any?, list: List<*>, index: Int): Boolean =
        item is ParkAndRide
}
