/*
 * Shows a waiting-time label at the end of a box, with an animated real-time signal icon when the
 * color is GREEN. A coroutine loop steps an integer frame index, and each change recomposes the
 * icon, which looks that index up in a map of remembered drawable painters. The enum chooses the
 * text color too: green for GREEN, no explicit color for BLACK.
 */
package com.calberio.design.compose.transport.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.calberio.design.compose.transport.R
import com.calberio.design.compose.ui.InstantTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun WaitingDuration(
    text: String,
    color: WaitingDurationColor,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.caption
) {
    // CenterEnd puts the icon and the text in the same end-aligned spot; the icon's bottom padding
    // and the text's end padding keep them apart.
    Box(modifier, contentAlignment = Alignment.CenterEnd) {
        if (color == WaitingDurationColor.GREEN) {

            // The frame index runs 0 to 4. It lives only inside the GREEN branch, so leaving GREEN
            // drops it and coming back starts again at frame 0.
            var state by remember { mutableStateOf(0) }

            // Steps through the real-time signal frames in a loop
            LaunchedEffect(Unit) {
                // Keyed on Unit, this loop starts once and runs until the composable leaves
                // composition. One cycle takes 3100 ms: frame 0 for 1000, 1 for 300, 2 for 500, 3
                // for 300 and 4 for 1000.
                while (isActive) {
                    delay(1_000)

                    state = 1

                    delay(300)

                    state = 2

                    delay(500)

                    state = 3

                    delay(300)

                    state = 4

                    delay(1_000)

                    state = 0
                }
            }

            val context = LocalContext.current
            // The keys match every value the loop assigns, so the non-null lookup below always
            // finds a painter. Frames 4 and 0 share one drawable, which therefore stays on screen
            // for 2000 ms.
            val icons = mapOf(
                0 to rememberDrawablePainter(
                    drawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_realtime_3
                    )
                ),
                1 to rememberDrawablePainter(
                    drawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_realtime_2
                    )
                ),
                2 to rememberDrawablePainter(
                    drawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_realtime_1_small
                    )
                ),
                3 to rememberDrawablePainter(
                    drawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_realtime_2
                    )
                ),
                4 to rememberDrawablePainter(
                    drawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_realtime_3
                    )
                )
            )

            Icon(
                painter = icons[state]!!,
                contentDescription = null,
                modifier = Modifier
                    .size(18.dp)
                    .padding(bottom = 10.dp),
                tint = colorResource(id = R.color.real_time_green)
            )
        }
        Text(
            text = text,
            modifier = Modifier.padding(end = 10.dp),
            color = when (color) {
                WaitingDurationColor.GREEN -> colorResource(id = R.color.real_time_green)
                // Unspecified leaves the text color to the style or the surrounding content color.
                WaitingDurationColor.BLACK -> Color.Unspecified
            },
            style = style
        )
    }
}

@Preview
@Composable
fun WaitingDurationPreview() {
    InstantTheme {
        WaitingDuration(text = "2 min", color = WaitingDurationColor.GREEN)
        WaitingDuration(text = "2 min", color = WaitingDurationColor.BLACK)
    }
}
