/*
 * Two overloads draw a centered, full-width row inside a lazy list. The first always shows an
 * error-colored button whose label comes from DeveloperBadgeLabel, which receives dirty but shows
 * only the environment name. The second shows the app version in small, half-transparent text and
 * adds the same button only when an environment name is given. In both, a click calls the caller's
 * callback with no arguments.
 */
package com.calberio.menu.menu.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Takes a non-null environment name, so the badge is always drawn and no version text appears.
 */
@Composable
fun LazyItemScope.DeveloperBadgeItem(
    environmentName: String,
    onDeveloperBadgeClicked: () -> Unit,
    dirty: Int
) {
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

// Menu footer row: the app version, plus a developer badge button when an environment name is set
@Composable
internal fun LazyItemScope.DeveloperBadgeItem(
    appVersion: String,
    environmentName: String?,
    onDeveloperBadgeClicked: () -> Unit,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = 6.dp),
        Arrangement.Center,
        Alignment.CenterVertically,
    ) {
        Text(
            text = appVersion,
            modifier = Modifier.alpha(alpha = 0.5f),
            fontSize = 10.sp,
            textAlign = TextAlign.Center,
        )
        // With a null environment name no button is composed, leaving the version text alone in
        // the row.
        environmentName?.let {
            Button(
                onClick = { onDeveloperBadgeClicked() },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.error,
                ),
            ) {
                Text(text = it)
            }
        }
    }
}

/**
 * Label of the developer badge: the environment name. dirty is the caller's recomposition mask and
 * does not change the text.
 */
@Composable
private fun DeveloperBadgeLabel(environmentName: String, @Suppress("UNUSED_PARAMETER") dirty: Int) {
    Text(text = environmentName)
}
