// Stand-in for androidx.compose.material (compose material), which is not served here: the
// component shapes of MaterialTheme.
package androidx.compose.material

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/** Shapes of small (buttons), medium (cards) and large components. */
@Immutable
class Shapes(
    val small: CornerBasedShape = RoundedCornerShape(4.dp),
    val medium: CornerBasedShape = RoundedCornerShape(4.dp),
    val large: CornerBasedShape = RoundedCornerShape(0.dp)
)

internal val LocalShapes = staticCompositionLocalOf { Shapes() }
