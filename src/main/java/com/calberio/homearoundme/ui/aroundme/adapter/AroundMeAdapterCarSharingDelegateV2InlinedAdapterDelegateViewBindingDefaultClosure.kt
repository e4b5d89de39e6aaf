/*
 * Tells whether a list item is a CarSharingStation; the list and position are unused, so a
 * BikeSharingStation gives false.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation

object AroundMeAdapterCarSharingDelegateV2InlinedAdapterDelegateViewBindingDefaultClosure: (Any, List<Any>, Int) -> Boolean
{
    override fun invoke(item: Any, items: List<Any>, position: Int) = item is CarSharingStation
}
