/*
 * Renders one menu row: a full-width line of text in the theme's onPrimary color and body2 style,
 * with 16dp of vertical padding. The preview shows it with sample text.
 */
package com.calberio.menu.menu.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun MenuEntry(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The padding comes after the caller's modifier, so it is applied inside any size or click
    // handling the caller sets.
    Row(
        modifier = modifier
            .padding(horizontal = 0.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // With fillMaxWidth, the text spans the whole row, so Arrangement.Start has no visible
        // effect, and CenterVertically overrides the row's Top alignment for this child.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterVertically),
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.body2,
        )
    }
}

@Composable
@Preview
internal fun MenuEntryPreview() {
    MenuEntry("Menu entry")
}
