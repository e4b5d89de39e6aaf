/*
 * Click handler of a favourite bike station card, handing the hosting fragment to the widget so it
 * can act on the click.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import com.ncapdevi.fragnav.NavigationFragment

/**
 * Click on the bike station card.
 */
internal class FavoriteBikeStationWidgetComposableItemClosure(
    private val fragment: NavigationFragment,
    private val widget: FavoriteBikeStationWidget
) : () -> Unit {
    override fun invoke() {
        widget.onFavoriteClicked(fragment)
    }
}
