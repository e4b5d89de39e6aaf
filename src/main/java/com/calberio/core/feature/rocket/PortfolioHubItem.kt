/*
 * Hub item whose identity and content diff checks both reduce to data-class equality, that is,
 * equal ids.
 */
package com.calberio.core.feature.rocket

data class PortfolioHubItem(override val id: String) : RocketHubItem() {
    override fun isTheSameAs(newItem: RocketHubItem) = newItem is PortfolioHubItem && this == newItem

    override fun hasTheSameContentAs(newItem: RocketHubItem) = newItem is PortfolioHubItem && this == newItem
}
