/*
 * Matches only HomeProximity items for the proximity delegate; the list and position are ignored.
 */
package com.`is`.android.views.home.bottomsheet.adapter

object HomeAdapterProximityDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean = item is HomeProximity
}
