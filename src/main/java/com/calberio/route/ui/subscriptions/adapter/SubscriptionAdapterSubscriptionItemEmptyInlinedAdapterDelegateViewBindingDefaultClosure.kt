/*
 * Accepts an item for the empty-state row only when it is SubscriptionItem.Empty; the list and
 * position are ignored.
 */
package com.calberio.route.ui.subscriptions.adapter

object SubscriptionAdapterSubscriptionItemEmptyInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, MutableList<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: MutableList<Any>, position: Int): Boolean = item is SubscriptionItem.Empty
}
