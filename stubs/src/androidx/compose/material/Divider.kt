// Stand-in for androidx.compose.material (compose material), which is not served here: Divider, a
// filled line as thick as its modifier allows (1dp by default), so it also serves as a vertical
// rule when its modifier fixes the width.
package androidx.compose.material

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun Divider(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
) {
    Box(modifier.fillMaxWidth().height(1.dp).background(color))
}
