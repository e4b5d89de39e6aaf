/*
 * Describes a home widget row for a favorite place that is not set yet. It holds a title and an
 * icon resource id plus a callback, and its ComposableItem draws a HomeWidgetRow with an add
 * action. Pressing that action passes the hosting NavigationFragment to the callback, so the
 * creator of the item decides what happens next.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.calberio.design.compose.homewidgets.HomeWidgetRow
import com.calberio.homearoundme.widgets.favorites.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment

data class UnsetFavorite(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val onAddFavoriteClicked: (fragment: NavigationFragment) -> Unit
) : WidgetItem() {

    @Composable
    override fun ComposableItem(
        paddingValues: PaddingValues,
        fragment: NavigationFragment
    ) {
        // The subtitle is null, so the row shows only the title, with the icon tinted in the
        // theme's secondary color.
        HomeWidgetRow(
            title = StringResource(titleRes),
            leftIconRes = iconRes,
            leftIconColor = MaterialTheme.colors.secondary,
            modifier = Modifier.padding(paddingValues),
            subTitle = null,
            customActionName = StringResource(R.string.home_bottom_sheet_favorite_place_add),
            onCustomActionClicked = { onAddFavoriteClicked(fragment) }
        )
    }
}
