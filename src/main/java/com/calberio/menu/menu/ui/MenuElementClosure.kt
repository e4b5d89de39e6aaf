package com.calberio.menu.menu.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

// Pads the element by the top status bar inset.
val MenuElementClosure: @Composable Modifier.() -> Modifier = {
    this.padding(rememberInsetsPaddingValues(LocalWindowInsets.current.statusBars, applyTop = true))
}
