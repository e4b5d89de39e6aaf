package com.calberio.menu.menu.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun LazyItemScope.DeveloperBadgeItem(
    environmentName: String,
    onDeveloperBadgeClicked: () -> Unit,
    dirty: Int
) {
    // The row spans the full width so that the centred arrangement places the button in the
    // middle.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Button(
            onClick = { onDeveloperBadgeClicked() },
            colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.error)
        ) {
            DeveloperBadgeLabel(environmentName, dirty)
        }
    }
}
