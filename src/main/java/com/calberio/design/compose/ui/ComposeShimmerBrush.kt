/*
 * Produces an animated shimmer brush for Compose. An infinite transition drives a diagonal linear
 * gradient whose end point sweeps out and back, moving a translucent band of the given color
 * across whatever the brush fills.
 */
package com.calberio.design.compose.ui

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import com.calberio.design.compose.util.instantColors

@Composable
fun ComposeShimmerBrush(color: Color = MaterialTheme.instantColors.greySurface): Brush {
    // Remembered across recompositions, so the animation keeps running instead of restarting.
    val transition = rememberInfiniteTransition()

    // Reading translate through the delegate rebuilds the brush each frame; RepeatMode.Reverse
    // runs 0 to 1000 and back.
    val translate by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1200,
                easing = FastOutSlowInEasing
            ),
            repeatMode = RepeatMode.Reverse
        )
    )

    // The 0.9 alpha at both ends and 0.2 in the middle form the lighter travelling band.
    val colors = listOf(
        color.copy(0.9f),
        color.copy(0.2f),
        color.copy(0.9f)
    )

    // With translate at 505, the gradient spans (10,10) to (505,505), putting the faint stop near
    // (257,257).
    return Brush.linearGradient(
        colors = colors,
        start = Offset(10f, 10f),
        end = Offset(translate, translate)
    )
}
