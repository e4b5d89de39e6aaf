/*
 * Tells whether a list item is a BikePark, ignoring both the item list and the position.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikePark

object AroundMeAdapterBikeDelegateInlinedAdapterDelegateViewBindingDefaultClosure: (Any, List<Any>, Int) -> Boolean
{
    override fun invoke(item: Any, items: List<Any>, position: Int) = item is BikePark
}
