/*
 * A non-clickable hub row with a title and an optional description. It is matched by type and id,
 * and its content is compared on all three fields.
 */
package com.calberio.core.feature.rocket

data class HeaderItem(
    override val id: String,
    val title: String,
    val description: String?
) : RocketHubItem() {
    override fun isTheSameAs(newItem: RocketHubItem): Boolean {
        return newItem is HeaderItem && id == newItem.id
    }

    override fun hasTheSameContentAs(newItem: RocketHubItem): Boolean {
        return newItem is HeaderItem && this == newItem
    }
}
