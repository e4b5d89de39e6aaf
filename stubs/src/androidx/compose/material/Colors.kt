// Stand-in for androidx.compose.material (compose material), which is not served here: the
// colour palette of MaterialTheme, with the members the app and accompanist call.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

/**
 * The palette of a Material theme: each "on" colour is the content colour drawn over its base.
 */
@Immutable
class Colors(
    val primary: Color,
    val primaryVariant: Color,
    val secondary: Color,
    val secondaryVariant: Color,
    val background: Color,
    val surface: Color,
    val error: Color,
    val onPrimary: Color,
    val onSecondary: Color,
    val onBackground: Color,
    val onSurface: Color,
    val onError: Color,
    val isLight: Boolean
) {
    /** The "on" colour for a base colour of this palette, or Unspecified for any other colour. */
    internal fun contentColorFor(backgroundColor: Color): Color = when (backgroundColor) {
        // Compose material offers this mapping as a public extension on Colors, and its Colors
        // also has copy. Here the mapping is an internal member and there is no copy.
        primary, primaryVariant -> onPrimary
        secondary, secondaryVariant -> onSecondary
        background -> onBackground
        surface -> onSurface
        error -> onError
        else -> Color.Unspecified
    }
}

/** The light baseline palette of Material Design. */
fun lightColors(): Colors = Colors(
    primary = Color(0xFF6200EE),
    primaryVariant = Color(0xFF3700B3),
    secondary = Color(0xFF03DAC6),
    secondaryVariant = Color(0xFF018786),
    background = Color.White,
    surface = Color.White,
    error = Color(0xFFB00020),
    onPrimary = Color.White,
    onSecondary = Color.Black,
    onBackground = Color.Black,
    onSurface = Color.Black,
    onError = Color.White,
    isLight = true
)

/**
 * The content colour for [backgroundColor] in the current theme; a colour outside the palette
 * keeps the content colour already in effect.
 */
@Composable
@ReadOnlyComposable
fun contentColorFor(backgroundColor: Color): Color =
    MaterialTheme.colors.contentColorFor(backgroundColor).takeOrElse { LocalContentColor.current }

internal val LocalColors = staticCompositionLocalOf { lightColors() }
