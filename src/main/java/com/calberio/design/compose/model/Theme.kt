/*
 * Bundles a full theme for @Parcelize transport: light/dark color pairs, font and corner families,
 * and three corner sizes, each color pair going through the LightDarkColors Parceler.
 */
package com.calberio.design.compose.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Theme(
    val primaryColor: LightDarkColors,
    val onPrimaryColor: LightDarkColors,
    val secondaryColor: LightDarkColors,
    val toolbarColor: LightDarkColors,
    val successColor: LightDarkColors,
    val surfaceColor: LightDarkColors,
    val greySurfaceColor: LightDarkColors,
    val lightGreySurfaceColor: LightDarkColors,
    val backgroundColor: LightDarkColors,
    val fontFamily: ThemeFontFamily,
    val shapeCornerFamily: ThemeShapeCornerFamily,
    val smallShapeCornerSize: Int,
    val mediumShapeCornerSize: Int,
    val largeShapeCornerSize: Int,
) : Parcelable
