/*
 * Font family choices for a theme, each with a display label.
 */
package com.calberio.design.compose.model

enum class ThemeFontFamily(val label: String) {
    Default("Default"),
    SansSerif("Sans serif"),
    Serif("Serif"),
    Monospace("Monospace"),
    Cursive("Cursive")
}
