/*
 * Picks the info delegate for any Info entry; the list and position are ignored.
 */
package com.`is`.android.views.home.bottomsheet.adapter

object HomeAdapterInfoDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, p2: List<*>, p3: Int): Boolean = item is Info
}
