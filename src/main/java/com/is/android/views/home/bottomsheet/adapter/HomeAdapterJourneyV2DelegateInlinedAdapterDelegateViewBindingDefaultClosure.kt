/*
 * Matches an item to the JourneyV2 delegate only by its type, ignoring the list and the position.
 */
package com.`is`.android.views.home.bottomsheet.adapter

object HomeAdapterJourneyV2DelegateInlinedAdapterDelegateViewBindingDefaultClosure :
    (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int) = item is JourneyV2
}
