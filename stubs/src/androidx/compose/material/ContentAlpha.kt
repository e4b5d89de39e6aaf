// Stand-in for androidx.compose.material (compose material), which is not served here: the
// opacity of content, as read by the app and accompanist's pager indicator.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf

/** Opacity applied to [LocalContentColor] by Text and Icon; 1 is fully opaque. */
val LocalContentAlpha = compositionLocalOf { 1f }

/** Opacity levels for content. */
object ContentAlpha {
    /** Content that cannot be interacted with. */
    val disabled: Float
        @Composable
        @ReadOnlyComposable
        get() = 0.38f

    /** Faint content laid over a surface, such as a placeholder's decoration. */
    val overlay: Float
        @Composable
        @ReadOnlyComposable
        get() = 0.12f
}
