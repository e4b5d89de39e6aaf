/*
 * Holds a title string resource, an icon drawable resource and a click callback, and draws them as
 * a HomeWidgetRow. The NavigationFragment handed to ComposableItem is passed on to the callback
 * when the row's custom action is clicked. Being a data class, two widgets are equal only when
 * both resources and the callback reference match.
 */
package com.calberio.homearoundme.widgets.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.calberio.design.compose.homewidgets.HomeWidgetRow
import com.calberio.homearoundme.widgets.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Home widget row that opens the network map when clicked.
 */
data class NetworkMapWidget(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val onNetworkMapClicked: (NavigationFragment) -> Unit
) : WidgetItem() {

    /**
     * The fragment is captured by the click lambda rather than stored, so one widget instance can
     * render in different hosts.
     */
    @Composable
    override fun ComposableItem(paddingValues: PaddingValues, fragment: NavigationFragment) {
        // Shows no subtitle, tints the icon with the theme's secondary color and labels the action
        // with R.string.see.
        HomeWidgetRow(
            title = StringResource(titleRes),
            leftIconRes = iconRes,
            leftIconColor = MaterialTheme.colors.secondary,
            modifier = Modifier.padding(paddingValues),
            subTitle = null,
            onCustomActionClicked = { onNetworkMapClicked(fragment) },
            customActionName = StringResource(R.string.see)
        )
    }
}
