/*
 * Draws a NetworkMapWidget with legend-map resources inside InstantTheme, so its colors come from
 * that theme.
 */
package com.calberio.homearoundme.widgets.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.calberio.design.compose.ui.InstantTheme
import com.calberio.homearoundme.widgets.R

@Composable
fun NetworkMapWidgetPreview() {
    InstantTheme {
        // The empty callback and FakeFragment let the row render without a real host; clicking
        // does nothing.
        NetworkMapWidget(
            titleRes = R.string.legend_map_title,
            iconRes = R.drawable.ic_legend_map,
            onNetworkMapClicked = {},
        ).ComposableItem(PaddingValues(0.dp), FakeFragment())
    }
}
