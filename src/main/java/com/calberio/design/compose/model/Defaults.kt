/*
 * Holds the fallback Theme and the mapping from theme enums to Compose types. defaultTheme gives
 * each color role a light and a dark value. Most roles use one color for both modes, while the
 * surface, grey surface and background colors change. getFontFamily maps each ThemeFontFamily to
 * the matching Compose family, and getShape turns a corner family and a Dp size into a rounded or
 * cut shape.
 */
package com.calberio.design.compose.model

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp

/**
 * The theme used before the network's colors are known; the grey surfaces' dark variants double
 * as the dark and light grey text colors.
 */
val defaultTheme: Theme = Theme(
    primaryColor = LightDarkColors(Color(0xFF1565C0), Color(0xFF1565C0)),
    onPrimaryColor = LightDarkColors(Color.White, Color.White),
    secondaryColor = LightDarkColors(Color(0xFF00897B), Color(0xFF00897B)),
    toolbarColor = LightDarkColors(Color(0xFF1565C0), Color(0xFF1565C0)),
    successColor = LightDarkColors(Color(0xFF138931), Color(0xFF138931)),
    surfaceColor = LightDarkColors(Color.White, Color(0xFF121212)),
    greySurfaceColor = LightDarkColors(Color(0xFFF5F5F5), Color(0xFF333333)),
    lightGreySurfaceColor = LightDarkColors(Color(0xFFFBFCFD), Color(0xFF707070)),
    backgroundColor = LightDarkColors(Color(0xFFF2F2F2), Color.Black),
    fontFamily = ThemeFontFamily.Default,
    shapeCornerFamily = ThemeShapeCornerFamily.Rounded,
    smallShapeCornerSize = 4,
    mediumShapeCornerSize = 4,
    largeShapeCornerSize = 0,
)

/**
 * The when has no else, so adding a ThemeFontFamily value stops compilation until that value is
 * mapped here.
 */
fun ThemeFontFamily.getFontFamily(): FontFamily = when (this) {
    ThemeFontFamily.Default -> FontFamily.Default
    ThemeFontFamily.SansSerif -> FontFamily.SansSerif
    ThemeFontFamily.Serif -> FontFamily.Serif
    ThemeFontFamily.Monospace -> FontFamily.Monospace
    ThemeFontFamily.Cursive -> FontFamily.Cursive
}

/**
 * The extension above and this function would both compile to a static
 * getFontFamily(ThemeFontFamily) in the same class; the JvmName avoids that clash.
 */
@JvmName("fontFamilyOf")
fun getFontFamily(fontFamily: ThemeFontFamily): FontFamily = fontFamily.getFontFamily()

/** A shape of this corner family with corners of [size]. */
fun ThemeShapeCornerFamily.getShape(size: Dp): CornerBasedShape = when (this) {
    // For example, Cut with 4.dp bevels all four corners by 4 dp, while Rounded rounds them with
    // that radius.
    ThemeShapeCornerFamily.Rounded -> RoundedCornerShape(size)
    ThemeShapeCornerFamily.Cut -> CutCornerShape(size)
}
