/*
 * Provides an IDE preview of CardConfigurationWidget inside InstantTheme, with a no-op click
 * callback and 16 dp padding.
 */
@file:JvmName("CardConfigurationWidgetKt")

package com.calberio.homearoundme.widgets.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calberio.design.compose.ui.InstantTheme

@Composable
@Preview
fun CardConfigurationWidgetPreview() {
    InstantTheme {
        // ComposableItem requires a fragment, so one is supplied here even though clicks do
        // nothing.
        CardConfigurationWidget(onItemClicked = {}).ComposableItem(
            paddingValues = PaddingValues(16.dp),
            fragment = FakeFragment()
        )
    }
}
