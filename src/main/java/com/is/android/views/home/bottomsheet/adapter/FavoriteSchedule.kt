/*
 * Home card for a favourite schedule. The wrapped schedule's id identifies the row. Content uses
 * data class equality over all four fields, so a new nextDeparture or line makes the diff rebind
 * it.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem
import com.calberio.model.core.data.transport.Line
import com.`is`.android.domain.NextDeparturesResponse
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule

/**
 * Home card for one favorite schedule, with its next departures once fetched and its line with the
 * line's disruptions.
 */
data class FavoriteSchedule(
    val favoriteSchedule: IFavoriteSchedule<Any>,
    var nextDeparture: NextDeparturesResponse? = null,
    val line: Line? = null,
    override val cardOptions: HomeItem.CardOptions? = null
) : HomeItem(), HomeItem.Card {

    /**
     * Read through on every access, so it always follows the wrapped schedule's id.
     */
    val id: String get() = favoriteSchedule.id

    override fun isTheSameAs(newItem: HomeItem): Boolean = newItem is FavoriteSchedule && id == newItem.id

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean = newItem is FavoriteSchedule && this == newItem
}
