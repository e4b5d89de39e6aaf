/*
 * Wraps a Proximity as a home card. Two cards are the same item when their stop area ids match,
 * and they have the same content only when the whole Proximity is equal.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem
import com.`is`.android.domain.aroundme.Proximity

data class HomeProximity(
    val proximity: Proximity,
    override val cardOptions: CardOptions? = null
) : HomeItem(), HomeItem.Card {
    override fun isTheSameAs(newItem: HomeItem): Boolean {
        return newItem is HomeProximity &&
                proximity.stopArea.id == newItem.proximity.stopArea.id
    }

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean {
        return newItem is HomeProximity &&
                proximity == newItem.proximity
    }
}
