/*
 * Corner styles for theme shapes, each with a display label.
 */
package com.calberio.design.compose.model

enum class ThemeShapeCornerFamily(val label: String) {
    Rounded("Rounded"),
    Cut("Cut")
}
