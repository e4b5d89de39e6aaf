// Stand-in for androidx.compose.material (compose material), which is not served here: Icon,
// drawn by material3's Icon, tinted by default with the content colour at the content alpha.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/** Draws [painter] tinted with [tint]; Color.Unspecified leaves it untinted. */
@Composable
fun Icon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
) {
    androidx.compose.material3.Icon(painter, contentDescription, modifier, tint)
}

/** Draws [imageVector] tinted with [tint]; Color.Unspecified leaves it untinted. */
@Composable
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
) {
    androidx.compose.material3.Icon(imageVector, contentDescription, modifier, tint)
}
