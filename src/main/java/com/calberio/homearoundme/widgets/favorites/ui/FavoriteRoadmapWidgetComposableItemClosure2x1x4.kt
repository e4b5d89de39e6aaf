/*
 * Click handler of the roadmap widget's more button; it passes the hosting fragment to the
 * widget's favourite more-action handling.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import com.ncapdevi.fragnav.NavigationFragment

/**
 * Click on the more button of the widget.
 */
internal class FavoriteRoadmapWidgetComposableItemClosure2x1x4(
    private val widget: FavoriteRoadmapWidget,
    private val fragment: NavigationFragment
) : () -> Unit {
    override fun invoke() {
        widget.onMoreActionFavoriteClicked(fragment)
    }
}
