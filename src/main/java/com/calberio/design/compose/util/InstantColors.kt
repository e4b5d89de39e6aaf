/*
 * Bundles a Material Colors palette with extra app colors, such as success, grey surfaces, toolbar
 * and text greys, into one theme value. Each standard Material slot is a getter that forwards to
 * material, so callers read both kinds from one object. Copying with a new material updates every
 * forwarded slot, since none is stored twice.
 */
package com.calberio.design.compose.util

import androidx.compose.material.Colors
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class InstantColors(
    val material: Colors,
    val success: Color,
    val onSuccess: Color,
    val greySurface: Color,
    val lightGreySurface: Color,
    val toolbar: Color,
    val onToolbar: Color,
    val darkGreyText: Color,
    val lightGreyText: Color
) {
    val primary: Color get() = material.primary
    val primaryVariant: Color get() = material.primaryVariant
    val secondary: Color get() = material.secondary
    val secondaryVariant: Color get() = material.secondaryVariant
    val background: Color get() = material.background
    val surface: Color get() = material.surface
    val error: Color get() = material.error
    val onPrimary: Color get() = material.onPrimary
    val onSecondary: Color get() = material.onSecondary
    val onBackground: Color get() = material.onBackground
    val onSurface: Color get() = material.onSurface
    val onError: Color get() = material.onError
    val isLight: Boolean get() = material.isLight
}
