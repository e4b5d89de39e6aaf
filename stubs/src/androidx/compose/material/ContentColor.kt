// Stand-in for androidx.compose.material (compose material), which is not served here: the colour
// of content (text, icons) drawn over a surface. It is material3's own local, so material3
// surfaces and buttons set it for this package's Text and Icon too.
package androidx.compose.material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

val LocalContentColor: ProvidableCompositionLocal<Color> = androidx.compose.material3.LocalContentColor
