/*
 * A clickable hub row with a title, icon, colour and actions. It counts as the same item only when
 * the other item is also a DefaultItem with an equal id, and its content matches only when all
 * five properties are equal.
 */
package com.calberio.core.feature.rocket

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class DefaultItem(
    override val id: String,
    val title: String,
    @DrawableRes val iconRes: Int,
    @ColorRes val colorRes: Int,
    override val actions: List<RocketHubItem.Action>
) : RocketHubItem(), RocketHubItem.Clickable {

    override fun isTheSameAs(newItem: RocketHubItem): Boolean {
        return newItem is DefaultItem && id == newItem.id
    }

    override fun hasTheSameContentAs(newItem: RocketHubItem): Boolean {
        return newItem is DefaultItem && this == newItem
    }
}
