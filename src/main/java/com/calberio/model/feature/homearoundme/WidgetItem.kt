/*
 * Base for widget entries that render themselves as Compose UI from padding and a
 * NavigationFragment; the accessibility text is optional and mutable.
 */
package com.calberio.model.feature.homearoundme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import com.ncapdevi.fragnav.NavigationFragment

abstract class WidgetItem {
    var accessibilityDescription: String? = null

    @Composable
    abstract fun ComposableItem(paddingValues: PaddingValues, fragment: NavigationFragment)
}
