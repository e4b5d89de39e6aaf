/*
 * Sealed card models for the rocket hub, each with a title, icon and colour resources, and a list
 * of actions. Big and Average differ in that Average also holds a description, matching partners
 * and a service string. Each variant implements RocketHubItem's two comparison hooks: identity by
 * variant type plus id, and content by data-class equality.
 */
package com.calberio.core.feature.rocket

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.model.core.data.network.AppNetwork

/**
 * Each variant passes its own id to this constructor and also overrides the property with that
 * same value.
 */
sealed class CardItem(override val id: String) : RocketHubItem(), RocketHubItem.Clickable {
    abstract val title: String
    @get:DrawableRes
    abstract val iconRes: Int
    @get:ColorRes
    abstract val colorRes: Int
    abstract override val actions: List<Action>

    data class Big(
        override val id: String,
        override val title: String,
        @DrawableRes override val iconRes: Int,
        @ColorRes override val colorRes: Int,
        override val actions: List<RocketHubItem.Action>
    ) : CardItem(id) {
        override fun isTheSameAs(newItem: RocketHubItem): Boolean {
            // A Big and an Average that share an id are still treated as different items.
            return newItem is Big && id == newItem.id
        }

        override fun hasTheSameContentAs(newItem: RocketHubItem): Boolean {
            // Data-class equality compares every constructor property, so a changed title,
            // resource id or actions list reports changed content.
            return newItem is Big && this == newItem
        }
    }

    data class Average(
        override val id: String,
        override val title: String,
        @DrawableRes override val iconRes: Int,
        @ColorRes override val colorRes: Int,
        override val actions: List<RocketHubItem.Action>,
        val description: String?,
        val matchingPartners: List<AppNetwork.Partner> = emptyList(),
        val service: String
    ) : CardItem(id) {
        override fun isTheSameAs(newItem: RocketHubItem): Boolean {
            return newItem is Average && id == newItem.id
        }

        override fun hasTheSameContentAs(newItem: RocketHubItem): Boolean {
            return newItem is Average && this == newItem
        }
    }
}
