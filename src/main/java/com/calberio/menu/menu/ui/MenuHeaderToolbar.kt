/*
 * Shows MenuHeader inside a flat-cornered card with a 4.dp shadow, drawn above sibling content.
 */
package com.calberio.menu.menu.ui

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.google.accompanist.insets.statusBarsPadding

@Composable
fun MenuHeaderToolbar(logoUrl: String?, modifier: Modifier = Modifier) {
    Card(
        modifier = modifier
            .wrapContentHeight()
            .zIndex(2f),
        shape = RectangleShape,
        elevation = 4.dp
    ) {
        MenuHeader(
            logoUrl = logoUrl,
            modifier = Modifier.statusBarsPadding()
        )
    }
}

@Composable
@Preview
fun MenuHeaderToolbarPreview() {
    // Passes null, so the preview needs no image URL.
    MenuHeaderToolbar(logoUrl = null)
}
