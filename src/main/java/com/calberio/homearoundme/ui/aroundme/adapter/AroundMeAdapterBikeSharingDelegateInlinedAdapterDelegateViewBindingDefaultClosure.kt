/*
 * Tells whether a list item is a BikeSharingStation; the list and position play no part, so a
 * BikePark gives false.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation

object AroundMeAdapterBikeSharingDelegateInlinedAdapterDelegateViewBindingDefaultClosure: (Any, List<Any>, Int) -> Boolean
{
    override fun invoke(item: Any, items: List<Any>, position: Int) = item is BikeSharingStation
}
