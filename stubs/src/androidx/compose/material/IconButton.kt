// Stand-in for androidx.compose.material (compose material), which is not served here:
// IconButton, handed on to material3's icon button.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A 48dp touch target around [content] that calls [onClick]. */
@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Unlike compose material's IconButton, takes no enabled flag: always enabled.
    androidx.compose.material3.IconButton(onClick = onClick, modifier = modifier, content = content)
}
