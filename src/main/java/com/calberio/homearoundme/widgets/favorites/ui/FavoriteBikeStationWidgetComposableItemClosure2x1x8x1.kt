/*
 * LazyRow content for the station's information blocks, read from a Compose State whose value is
 * expected to be a list.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State

/**
 * Information blocks of the station; until the first information arrives two loading placeholders
 * stand in their place.
 */
internal class FavoriteBikeStationWidgetComposableItemClosure2x1x8x1(
    private val informationListDelegate: State<*>,
    private val widget: FavoriteBikeStationWidget,
    private val dirty: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // A null or non-list value, and items of other types, are dropped, so such a value shows
        // placeholders rather than failing.
        val informationList = (informationListDelegate.value as? List<*>).orEmpty()
            .filterIsInstance<FavoriteBikeStationWidget.Information>()
        if (informationList.isEmpty()) {
            // Each placeholder gets a null information and its index, 0 or 1.
            scope.items(PLACEHOLDER_COUNT) { index -> widget.InformationBlock(null, index) }
        } else {
            scope.itemsIndexed(informationList) { index, information -> widget.InformationBlock(information, index) }
        }
    }

    private companion object {
        const val PLACEHOLDER_COUNT = 2
    }
}
