/*
 * Derives readable foreground and shaded variants of a Color, by comparing contrast ratios and by
 * blending linearly toward black or white.
 */
package com.calberio.design.compose.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils

internal fun Color.onColor() = if (this.isLightColor()) Color.Black else Color.White

internal fun Color.isLightColor(): Boolean {
    // A color counts as light when black contrasts more than white does; a tie yields false, so
    // onColor picks white.
    return this.calculateContrast(Color.Black) > this.calculateContrast(Color.White)
}

internal fun Color.variantColor(): Color {
    return lerp(this, Color.Black, 0.3f)
}

internal fun Color.lighten(fraction: Float): Color {
    return lerp(this, Color.White, fraction)
}

private fun Color.calculateContrast(foreground: Color): Double {
    return ColorUtils.calculateContrast(foreground.toArgb(), this.toArgb())
}
