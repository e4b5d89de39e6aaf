/*
 * A hub row holding a horizontal list of cards. Its content check compares the whole items list,
 * so a change in any nested CardItem marks the row as changed.
 */
package com.calberio.core.feature.rocket

data class HorizontalRecyclerItem(
    override val id: String,
    val items: List<CardItem>
) : RocketHubItem() {

    override fun isTheSameAs(newItem: RocketHubItem): Boolean {
        return newItem is HorizontalRecyclerItem && id == newItem.id
    }

    override fun hasTheSameContentAs(newItem: RocketHubItem): Boolean {
        return newItem is HorizontalRecyclerItem && this == newItem
    }
}
