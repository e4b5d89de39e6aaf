/*
 * Each time it is invoked, this callable passes the fragment straight to the widget's
 * itemsNavigationLambda, without starting a coroutine.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import com.ncapdevi.fragnav.NavigationFragment

internal class FavoriteSchedulesWidgetComposableItemClosure2x1x1x1(
    private val widget: FavoriteSchedulesWidget,
    private val fragment: NavigationFragment
) : () -> Unit {
    override fun invoke() {
        widget.itemsNavigationLambda(fragment)
    }
}
