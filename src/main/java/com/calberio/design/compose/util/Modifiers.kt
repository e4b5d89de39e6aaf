/*
 * Makes a primary action fill the available width and be at least 56dp tall.
 */
package com.calberio.design.compose.util

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun Modifier.primaryAction(): Modifier = this
    .fillMaxWidth()
    .defaultMinSize(minHeight = 56.dp)
