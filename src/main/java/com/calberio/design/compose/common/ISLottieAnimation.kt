/*
 * A Lottie animation is played from a raw resource, with named layers recolored to match the
 * current MaterialTheme. The composition is loaded and remembered by resource id. Three color
 * filters built from the primary and secondary colors are attached through layer key paths.
 * Everything is then handed to LottieAnimation along with the caller's playback and rendering
 * options.
 */
package com.calberio.design.compose.common

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.RawRes
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.graphics.ColorUtils
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.calberio.design.compose.ui.InstantTheme

@Composable
fun ISLottieAnimation(
    @RawRes compositionRes: Int,
    modifier: Modifier = Modifier,
    isPlaying: Boolean = true,
    restartOnPlay: Boolean = true,
    speed: Float = 1f,
    iterations: Int = 1,
    outlineMasksAndMattes: Boolean = false,
    applyOpacityToLayers: Boolean = false,
    enableMergePaths: Boolean = false,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // Do the Theme application on the Animation
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(compositionRes))

    val primaryColor = MaterialTheme.colors.primary.toArgb()
    val teasingQuantityColor = MaterialTheme.colors.secondary.toArgb()
    // The light shade is 60% primary and 40% white. A pure blue 0xFF0000FF becomes about
    // 0xFF6666FF, since 255 × 0.4 = 102 for red and green.
    val shadeWhiteColor = ColorUtils.blendARGB(primaryColor, Color.White.toArgb(), 0.4f)
    // The dark shade is 80% primary and 20% black, so 0xFF0000FF becomes 0xFF0000CC (255 × 0.8 =
    // 204).
    val shadeDarkColor = ColorUtils.blendARGB(primaryColor, Color.Black.toArgb(), 0.2f)

    // "**" matches layers at any depth, and SRC_ATOP replaces the fill color while keeping each
    // layer's own alpha. When primary equals secondary, the primary layers get the darker shade,
    // so they don't render in the same color as the secondary layers.
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(
                if (primaryColor == teasingQuantityColor) shadeDarkColor else primaryColor,
                PorterDuff.Mode.SRC_ATOP
            ),
            keyPath = *arrayOf("**", "PrimaryColor", "Fond 1")
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(shadeWhiteColor, PorterDuff.Mode.SRC_ATOP),
            keyPath = *arrayOf("**", "PrimaryColor10", "Fond 1")
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(teasingQuantityColor, PorterDuff.Mode.SRC_ATOP),
            keyPath = *arrayOf("**", "SecondaryColor", "Fond 1")
        )
    )

    // isPlaying and restartOnPlay are passed by position and must stay in this order. composition
    // is null until the raw resource has loaded.
    LottieAnimation(
        composition,
        modifier,
        isPlaying,
        restartOnPlay,
        speed = speed,
        iterations = iterations,
        outlineMasksAndMattes = outlineMasksAndMattes,
        applyOpacityToLayers = applyOpacityToLayers,
        enableMergePaths = enableMergePaths,
        dynamicProperties = dynamicProperties,
        alignment = alignment,
        contentScale = contentScale
    )
}

@Preview
@Composable
fun ISLottieAnimationPreview() {
    InstantTheme {
        // The preview uses the defaults, so it plays once at normal speed with the InstantTheme
        // colors.
        ISLottieAnimation(compositionRes = R.raw.anim_location)
    }
}
