/*
 * Plain value holder whose two comparison methods split identity from content: identity is the id
 * alone, content is data-class equality over every constructor property.
 */
package com.calberio.model.core.data.serveractionsviews.ridesharingaddetail

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.util.adapters.DiffComparator
import java.util.Date

data class RidesharingAdItem(
        val id: Int,
        val name: String,
        val modeNameRes: Int,
        val from: String,
        val to: String,
        val departureDate: Date,
        val arrivalDate: Date,
        val operator: AppNetwork.Operator,
        val distance: Int?,
        val price: Double = 0.0,
        val actions: List<Action> = listOf()
) : DiffComparator<RidesharingAdItem> {

    override fun isTheSameAs(newItem: RidesharingAdItem): Boolean {
        // Items with equal ids match here even when price, dates or actions differ.
        return this.id == newItem.id
    }

    override fun hasTheSameContentAs(newItem: RidesharingAdItem): Boolean {
        // Compares all eleven properties; dates compare by millisecond value and actions compare
        // element by element.
        return this == newItem
    }
}
