/*
 * Stores one favourite as a home-widget item and draws it as a single row with a title, a
 * description and a left icon. The two callbacks are stored with the data and receive the hosting
 * navigation fragment only when the row or its more-options action is tapped. Because the
 * callbacks are constructor properties, data-class equals and hashCode compare them too.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.calberio.design.compose.homewidgets.HomeWidgetRow
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment

data class Favorite(
    val id: String,
    val title: String,
    val description: String,
    val colorRes: Int?,
    val iconRes: Int,
    val onFavoriteClicked: (NavigationFragment) -> Unit,
    val onMoreOptionsClicked: (NavigationFragment) -> Unit
) : WidgetItem() {
    @Composable
    override fun ComposableItem(paddingValues: PaddingValues, fragment: NavigationFragment) {
        // A null colorRes falls back to the theme's secondary colour. A non-null one is resolved
        // as a colour resource during composition.
        val iconsColor = colorRes
            ?.run { colorResource(colorRes) }
            ?: MaterialTheme.colors.secondary

        // Padding is applied outside clickable, so the margin from paddingValues is not part of
        // the tap area.
        HomeWidgetRow(
            title = StringResource(title),
            subTitle = StringResource(description),
            leftIconRes = iconRes,
            leftIconColor = iconsColor,
            modifier = Modifier
                .padding(paddingValues)
                .clickable { onFavoriteClicked(fragment) },
            onMoreOptionsClicked = { onMoreOptionsClicked(fragment) }
        )
    }
}
