// Stand-in for androidx.compose.material (compose material), which is not served here: Card, a
// material3 Surface in the card's colour, shape and shadow.
package androidx.compose.material

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A surface holding [content], its content colour matched to [backgroundColor]. */
@Composable
fun Card(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    backgroundColor: Color = MaterialTheme.colors.surface,
    elevation: Dp = 1.dp,
    content: @Composable () -> Unit
) {
    // Compose material's Card also takes contentColor and border. Here the content colour always
    // follows backgroundColor and no border is drawn.
    Surface(
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        contentColor = contentColorFor(backgroundColor),
        shadowElevation = elevation,
        content = content
    )
}

/** A card that calls [onClick] when tapped while [enabled]. */
@ExperimentalMaterialApi
@Composable
fun Card(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.medium,
    backgroundColor: Color = MaterialTheme.colors.surface,
    elevation: Dp = 1.dp,
    content: @Composable () -> Unit
) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        color = backgroundColor,
        contentColor = contentColorFor(backgroundColor),
        shadowElevation = elevation,
        content = content
    )
}
