// Stand-in for androidx.compose.material (compose material), which is not served here: the theme
// that the app's compose screens and accompanist's placeholder read.
package androidx.compose.material

import androidx.compose.foundation.LocalIndication
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Provides [colors], [typography] and [shapes] to [content]; text defaults to body1 and clicks
 * show a ripple.
 */
@Composable
fun MaterialTheme(
    colors: Colors = MaterialTheme.colors,
    typography: Typography = MaterialTheme.typography,
    shapes: Shapes = MaterialTheme.shapes,
    content: @Composable () -> Unit
) {
    // Unlike compose material's theme, this sets no content alpha or text selection colours, and
    // body1 replaces rather than merges the outer text style.
    CompositionLocalProvider(
        LocalColors provides colors,
        LocalTypography provides typography,
        LocalShapes provides shapes,
        LocalIndication provides ripple(),
        LocalTextStyle provides typography.body1,
        content = content
    )
}

/** The values of the innermost [MaterialTheme]. */
object MaterialTheme {
    val colors: Colors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current

    val shapes: Shapes
        @Composable
        @ReadOnlyComposable
        get() = LocalShapes.current
}
