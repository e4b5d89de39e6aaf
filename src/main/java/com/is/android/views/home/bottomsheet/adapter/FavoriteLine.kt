/*
 * Card for a favourite line, carrying its disruptions and refresh flags next to the Line itself.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem
import com.calberio.instantbase.model.line.Line
import com.`is`.android.domain.disruptions.LinesDisruption

data class FavoriteLine(
    val line: Line,

    var disruptions : List<LinesDisruption>? = null,
    var timeFilterCurrent: Boolean = false,
    var refreshingDisruptions: Boolean = false,

    override val cardOptions: HomeItem.CardOptions? = null
) : HomeItem(), HomeItem.Card {

    /**
     * Identity depends on line.id alone.
     */
    override fun isTheSameAs(newItem: HomeItem): Boolean = newItem is FavoriteLine && line.id == newItem.line.id

    override fun hasTheSameContentAs(newItem: HomeItem) = newItem is FavoriteLine && this == newItem
}
