/*
 * Small line-badge composables. DefaultLetterLine passes text to Line as the badge number, with
 * the theme's primary color and no icon name. LetterLineShimmer draws a 24 dp circle filled with
 * the shimmer brush as a loading placeholder.
 */
package com.calberio.design.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.calberio.design.compose.transport.ui.Line
import com.calberio.design.compose.ui.ComposeShimmerBrush

/**
 * A line badge with [text] in the theme's primary color.
 */
@Composable
fun DefaultLetterLine(text: String, modifier: Modifier = Modifier) {
    Line(color = MaterialTheme.colors.primary, number = text, iconName = null, modifier = modifier)
}

/**
 * Placeholder of a line badge while it loads.
 */
@Composable
fun LetterLineShimmer(modifier: Modifier = Modifier) {
    // clip comes before background, so the shimmer is painted only inside the circle and not over
    // the square corners.
    Box(modifier.size(24.dp).clip(CircleShape).background(ComposeShimmerBrush()))
}
