/*
 * Gives a screen a full-size box painted with MaterialTheme's background color and draws content
 * inside it. The color is read during composition, so it follows the enclosing theme.
 */
package com.calberio.design.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Fills the screen with the theme's background color behind [content].
 */
@Composable
fun BackgroundSurface(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
        content()
    }
}
