/*
 * Matches pass rows by type alone. The list and the position are ignored.
 */
package com.calberio.route.ui.subscriptions.adapter

internal object SubscriptionValuePredicate : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is SubscriptionItem.Value
    }
}
