/*
 * Builds the app's Material theme from a Theme model and animates every change between themes.
 * Colours are read from the model, and some paired colours are derived with variantColor and
 * onColor. Each colour and corner size goes into an animate-as-state call, so a new Theme fades to
 * its new values over several frames instead of switching at once. The animated values are
 * gathered into one InstantColors set. That set is published through LocalColors and also passed
 * to MaterialTheme, together with a typography and shapes built from the same Theme.
 */
package com.calberio.design.compose.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp

import com.calberio.design.compose.model.Theme
import com.calberio.design.compose.model.defaultTheme
import com.calberio.design.compose.model.getFontFamily
import com.calberio.design.compose.model.getShape
import com.calberio.design.compose.util.InstantColors
import com.calberio.design.compose.util.LocalColors
import com.calberio.design.compose.util.onColor
import com.calberio.design.compose.util.variantColor

@Composable
fun InstantTheme(
    theme: Theme = defaultTheme,
    customFont: FontFamily? = null,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // TODO: add support for darkTheme
    val primaryColor = theme.primaryColor.get(false)
    // Each of the nine theme colours is resolved with the same get(false) call, so all of them
    // come from one fixed variant of the model.
    val onPrimaryColor = theme.onPrimaryColor.get(false)
    val secondaryColor = theme.secondaryColor.get(false)
    val toolbarColor = theme.toolbarColor.get(false)
    val successColor = theme.successColor.get(false)
    val surfaceColor = theme.surfaceColor.get(false)
    val greySurfaceColor = theme.greySurfaceColor.get(false)
    val lightGreySurfaceColor = theme.lightGreySurfaceColor.get(false)
    val backgroundColor = theme.backgroundColor.get(false)

    // put some animation stuff on colors
    val primaryColorState by
    animateColorAsState(primaryColor)
    // The primary variant is computed from the resolved primary colour, not read from the theme.
    // Animating the computed value makes it move in step with primary.
    val primaryVariantColorState by
    animateColorAsState(primaryColor.variantColor())
    val onPrimaryColorState by
    animateColorAsState(onPrimaryColor)
    val secondaryColorState by
    animateColorAsState(secondaryColor)
    val secondaryVariantColorState by
    animateColorAsState(secondaryColor.variantColor())
    // The on-secondary colour is computed from the secondary colour with onColor. On-primary is
    // different: it comes straight from theme.onPrimaryColor.
    val onSecondaryColorState by
    animateColorAsState(secondaryColor.onColor())
    val toolbarColorState by
    animateColorAsState(toolbarColor)
    val onToolbarColorState by
    animateColorAsState(toolbarColor.onColor())
    val successColorState by
    animateColorAsState(successColor)
    val onSuccessColorState by
    animateColorAsState(successColor.onColor())
    val surfaceColorState by
    animateColorAsState(surfaceColor)
    val onSurfaceColorState by
    animateColorAsState(surfaceColor.onColor())
    val greySurfaceColorState by
    animateColorAsState(greySurfaceColor)
    val lightGreySurfaceColorState by
    animateColorAsState(lightGreySurfaceColor)
    val backgroundColorState by
    animateColorAsState(backgroundColor)
    val onBackgroundColorState by
    animateColorAsState(backgroundColor.onColor())
    // Each corner size is an integer in the model and becomes a Dp, so 8 becomes 8.dp. These three
    // stay as State objects rather than delegates, and their .value is read later when the Shapes
    // are built.
    val smallCornerSizeState =
        animateDpAsState(Dp(theme.smallShapeCornerSize.toFloat()))
    val mediumCornerSizeState =
        animateDpAsState(Dp(theme.mediumShapeCornerSize.toFloat()))
    val largeCornerSizeState =
        animateDpAsState(Dp(theme.largeShapeCornerSize.toFloat()))

    // The error colour is a constant that is neither animated nor taken from the theme.
    val errorColor = Color(0xFFB00020)
    // These two colours animate toward constant targets, so they keep their first values on every
    // later recomposition.
    val extra1TestColorState by
    animateColorAsState(Color(0xFF333333))
    val extra2TestColorState by
    animateColorAsState(Color(0xFF707070))

    // The standard Material roles are wrapped together with the extra roles that Colors has no
    // slot for. isLight is always set to true here.
    val instantColors = InstantColors(
        material = Colors(
            primary = primaryColorState,
            primaryVariant = primaryVariantColorState,
            secondary = secondaryColorState,
            secondaryVariant = secondaryVariantColorState,
            background = backgroundColorState,
            surface = surfaceColorState,
            error = errorColor,
            onPrimary = onPrimaryColorState,
            onSecondary = onSecondaryColorState,
            onBackground = onBackgroundColorState,
            onSurface = onSurfaceColorState,
            onError = Color.White,
            isLight = true,
        ),
        success = successColorState,
        onSuccess = onSuccessColorState,
        greySurface = greySurfaceColorState,
        lightGreySurface = lightGreySurfaceColorState,
        toolbar = toolbarColorState,
        onToolbar = onToolbarColorState,
        darkGreyText = extra1TestColorState,
        lightGreyText = extra2TestColorState,
    )

    // LocalColors carries the full InstantColors set, so descendants can read roles such as
    // success and toolbar. MaterialTheme receives only the material subset. A non-null customFont
    // overrides the theme's font family.
    CompositionLocalProvider(LocalColors provides instantColors) {
        MaterialTheme(
            colors = instantColors.material,
            typography = Typography(defaultFontFamily = customFont ?: theme.fontFamily.getFontFamily()),
            shapes = Shapes(
                small = theme.shapeCornerFamily.getShape(smallCornerSizeState.value),
                medium = theme.shapeCornerFamily.getShape(mediumCornerSizeState.value),
                large = theme.shapeCornerFamily.getShape(largeCornerSizeState.value),
            ),
            content = content
        )
    }
}
