/*
 * Decides which rows the point-of-sale delegate handles: it accepts an item only when it is a
 * PointOfSale, whatever the list or position.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfSale

object AroundMeAdapterPointOfSaleDelegateInlinedAdapterDelegateViewBindingDefaultClosure :
    Function3<Any, List<Any>, Int, Boolean> {
    override fun invoke(
        item: Any,
        items: List<Any>,
        position: Int
    ) = item is PointOfSale
}
