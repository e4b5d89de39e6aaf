/*
 * Decides which rows the ride-sharing ad delegate handles, matching an item only when it is a
 * RideSharingAd, regardless of list or position.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingAd

object AroundMeAdapterRideSharingAdDelegateInlinedAdapterDelegateViewBindingDefaultClosure :
    Function3<Any, List<Any>, Int, Boolean> {
    override fun invoke(
        item: Any,
        items: List<Any>,
        position: Int
    ) = item is RideSharingAd
}
