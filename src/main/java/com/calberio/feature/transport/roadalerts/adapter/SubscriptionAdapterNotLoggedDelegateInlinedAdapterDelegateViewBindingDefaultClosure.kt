package com.calberio.feature.transport.roadalerts.adapter

/**
 * Matches the item shown when the user is not logged.
 */
object SubscriptionAdapterNotLoggedDelegateInlinedAdapterDelegateViewBindingDefaultClosure :
    (Any?, List<SubscriptionItem>, Int) -> Boolean {
    /**
     * Matches on type only; the items list and the position are ignored.
     */
    override fun invoke(item: Any?, items: List<SubscriptionItem>, position: Int): Boolean =
        item is SubscriptionItem.NotLogged
}
