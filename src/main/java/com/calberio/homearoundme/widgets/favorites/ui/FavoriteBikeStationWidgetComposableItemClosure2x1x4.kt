/*
 * Click handler of the bike widget's more button; it forwards the hosting fragment to the widget's
 * more-action handling.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import com.ncapdevi.fragnav.NavigationFragment

/**
 * Click on the more button of the widget.
 */
internal class FavoriteBikeStationWidgetComposableItemClosure2x1x4(
    private val widget: FavoriteBikeStationWidget,
    private val fragment: NavigationFragment
) : () -> Unit {
    override fun invoke() {
        widget.onMoreActionClicked(fragment)
    }
}
