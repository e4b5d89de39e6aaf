/*
 * Preview entry that renders an empty InstantTheme container with no widget content.
 */
package com.calberio.homearoundme.widgets.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.calberio.design.compose.ui.InstantTheme

@Preview
@Composable
fun NewsFeedWidgetPreview() {
    InstantTheme {  }
}
