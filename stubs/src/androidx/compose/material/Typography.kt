// Stand-in for androidx.compose.material (compose material), which is not served here: the text
// styles of MaterialTheme that the app reads.
package androidx.compose.material

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The Material type scale, every style in [defaultFontFamily].
 */
@Immutable
class Typography(defaultFontFamily: FontFamily = FontFamily.Default) {
    val h6 = style(defaultFontFamily, FontWeight.Medium, 20, 0.15)
    val subtitle1 = style(defaultFontFamily, FontWeight.Normal, 16, 0.15)
    val subtitle2 = style(defaultFontFamily, FontWeight.Medium, 14, 0.1)
    val body1 = style(defaultFontFamily, FontWeight.Normal, 16, 0.5)
    val body2 = style(defaultFontFamily, FontWeight.Normal, 14, 0.25)
    val button = style(defaultFontFamily, FontWeight.Medium, 14, 1.25)
    val caption = style(defaultFontFamily, FontWeight.Normal, 12, 0.4)

    private fun style(family: FontFamily, weight: FontWeight, size: Int, letterSpacing: Double) =
        TextStyle(fontFamily = family, fontWeight = weight, fontSize = size.sp, letterSpacing = letterSpacing.sp)
}

internal val LocalTypography = staticCompositionLocalOf { Typography() }
