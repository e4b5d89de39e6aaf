/*
 * Matches an item to this delegate only when it is an ActiveWeek; list and position are ignored.
 */
package com.`is`.android.views.home.bottomsheet.adapter

object HomeAdapterActiveTripsDelegateInlinedAdapterDelegateViewBindingDefaultClosure : Function3<Any?, List<Any>, Int, Boolean> {
    override fun invoke(item: Any?, list: List<Any>, position: Int): Boolean = item is ActiveWeek
}
