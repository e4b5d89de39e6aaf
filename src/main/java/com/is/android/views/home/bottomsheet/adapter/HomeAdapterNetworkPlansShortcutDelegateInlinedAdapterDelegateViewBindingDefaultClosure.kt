/*
 * Selects the shortcut delegate only when the item is a NetworkMapsShortcut, whatever its
 * position.
 */
package com.`is`.android.views.home.bottomsheet.adapter

object HomeAdapterNetworkPlansShortcutDelegateInlinedAdapterDelegateViewBindingDefaultClosure :
    (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int) = item is NetworkMapsShortcut
}
