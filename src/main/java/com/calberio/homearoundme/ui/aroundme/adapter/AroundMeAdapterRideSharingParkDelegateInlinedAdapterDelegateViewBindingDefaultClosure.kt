/*
 * Decides which rows the ride-sharing park delegate handles: an item matches only when it is a
 * RideSharingPark, whatever the list or position.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark

object AroundMeAdapterRideSharingParkDelegateInlinedAdapterDelegateViewBindingDefaultClosure :
    Function3<Any, List<Any>, Int, Boolean> {
    override fun invoke(
        item: Any,
        items: List<Any>,
        position: Int
    ) = item is RideSharingPark
}
