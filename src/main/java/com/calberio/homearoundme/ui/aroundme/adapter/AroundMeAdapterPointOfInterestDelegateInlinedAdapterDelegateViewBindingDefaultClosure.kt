/*
 * Matches a list entry to the point-of-interest delegate only when it is a PointOfInterest; null
 * never matches, and list and index are ignored.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfInterest

object AroundMeAdapterPointOfInterestDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<*>, Int) -> Boolean {

    override operator fun invoke(item: Any?, list: List<*>, index: Int): Boolean =
        item is PointOfInterest
}
