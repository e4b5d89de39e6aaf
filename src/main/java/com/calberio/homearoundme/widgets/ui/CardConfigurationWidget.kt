/*
 * Describes a widget item that draws a right-aligned text button showing CardEditText. Pressing
 * the button hands the current NavigationFragment to the onItemClicked callback given at
 * construction.
 */
package com.calberio.homearoundme.widgets.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment

data class CardConfigurationWidget(
    val onItemClicked: (fragment: NavigationFragment) -> Unit
) : WidgetItem() {
    @Composable
    override fun ComposableItem(
        paddingValues: PaddingValues,
        fragment: NavigationFragment
    ) {
        // fillMaxWidth gives the Box the full width, which lets CenterEnd push the button to the
        // right edge; without it the Box would wrap the button and the alignment would do nothing.
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd
        ) {
            // The onPrimary content color is set on the button colors and on CardEditText as well.
            TextButton(
                onClick = {
                    onItemClicked(fragment)
                },
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colors.onPrimary)
            ) { CardEditText(contentColor = MaterialTheme.colors.onPrimary) }
        }
    }
}
