/*
 * Card tap action for a schedules widget. It launches the widget's itemsUpdateLambda with the
 * fragment inside that fragment's lifecycle scope.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.lifecycle.lifecycleScope

import com.ncapdevi.fragnav.NavigationFragment

import kotlinx.coroutines.launch

internal class FavoriteSchedulesWidgetComposableItemClosure(
    private val fragment: NavigationFragment,
    private val widget: FavoriteSchedulesWidget
) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            widget.itemsUpdateLambda(fragment)
        }
    }
}
