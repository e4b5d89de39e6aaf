/*
 * Tells whether a list item is a BikeRentalAgency; the list and position are ignored, so a
 * BikePark gives false.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeRentalAgency

object AroundMeAdapterBikeRentalAgencyDelegateInlinedAdapterDelegateViewBindingDefaultClosure: (Any, List<Any>, Int) -> Boolean
{
    override fun invoke(item: Any, items: List<Any>, position: Int) = item is BikeRentalAgency
}
