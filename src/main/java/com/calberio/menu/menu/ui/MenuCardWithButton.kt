/*
 * Lays out a single full-width row with a bold label and, when button text is given, a trailing
 * button that calls the supplied click handler. The preview shows one instance inside an elevated
 * card.
 */
package com.calberio.menu.menu.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun MenuCardWithButton(
    text: String,
    buttonText: String?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(12.dp)
                .align(Alignment.CenterVertically),
            text = text,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
        // With null button text no button is emitted, onClick is never reachable, and the label
        // spans the whole row.
        if (buttonText != null) {
            Button(
                onClick = onClick,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(4.dp),
            ) {
                Text(
                    text = buttonText,
                    color = MaterialTheme.colors.onPrimary,
                )
            }
        }
    }
}

@Preview
@Composable
fun MenuCardWithButtonPreview() {
    // The row has no background of its own, so the card supplies the surface and elevation.
    Card(
        elevation = 2.dp,
        content = {
            MenuCardWithButton(
                text = "title",
                buttonText = "button",
                modifier = Modifier,
                onClick = {},
            )
        }
    )
}
