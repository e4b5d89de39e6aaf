/*
 * Supplies the app palette to composables through a composition local. The local defaults to a
 * light palette built from defaultTheme and is read through an extension on MaterialTheme.
 */
package com.calberio.design.compose.util

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.calberio.design.compose.model.defaultTheme

/**
 * The text greys reuse the dark variants of the grey surface colors.
 */
internal val LightColorPalette = InstantColors(
    lightColors(),
    defaultTheme.successColor.light,
    Color.White,
    defaultTheme.greySurfaceColor.light,
    defaultTheme.lightGreySurfaceColor.light,
    defaultTheme.toolbarColor.light,
    Color.White,
    defaultTheme.greySurfaceColor.dark,
    defaultTheme.lightGreySurfaceColor.dark
)

internal val LocalColors = staticCompositionLocalOf { LightColorPalette }

val MaterialTheme.instantColors: InstantColors
    @Composable
    get() = LocalColors.current

/**
 * Dark palettes use surface for toolbars instead of the toolbar color.
 */
val InstantColors.toolbarSurface get() = if (isLight) toolbar else surface

/**
 * Same as [instantColors], for the callers that read it through a function.
 */
@Composable
@JvmName("instantColorsOf")
fun MaterialTheme.getInstantColors(): InstantColors = instantColors
