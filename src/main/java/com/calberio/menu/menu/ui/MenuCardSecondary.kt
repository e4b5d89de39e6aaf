/*
 * Draws a 56dp high, full-width, clickable menu row on a light grey surface. The row shows either
 * a looping Lottie loader or a bold label with an optional tinted icon and an optional smaller
 * sub-label. MenuCardSecondary chooses LoadingCard or LoadedCard from the loading flag. The click
 * handler and ripple sit on the outer Row, so onClick stays active in both states.
 */
package com.calberio.menu.menu.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calberio.design.compose.util.getInstantColors
import com.calberio.menu.R

@Composable
internal fun MenuCardSecondary(
    text: String,
    subText: String?,
    @DrawableRes icon: Int?,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The caller's modifier comes first in the chain, so its own settings come before the fixed
    // height, background and click handling. The interaction source is remembered so the ripple
    // keeps its state across recompositions.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
            .height(56.dp)
            .fillMaxWidth()
            .background(MaterialTheme.getInstantColors().lightGreySurface)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    color = MaterialTheme.colors.onSurface
                ),
                onClick = onClick
            )
    ) {
        // While loading is true, text, subText and icon are accepted but not shown.
        if (loading) {
            // The vertical alignment is built in the parent RowScope and passed in, because
            // LoadingCard has no access to that scope itself.
            LoadingCard(Modifier.align(Alignment.CenterVertically))
        } else {
            LoadedCard(
                text = text,
                subText = subText,
                icon = icon
            )
        }
    }
}

@Composable
private fun LoadingCard(modifier: Modifier = Modifier) {
    // The composition is parsed asynchronously, so value is null at first and LottieAnimation
    // draws nothing until parsing finishes.
    val lottieRawAnim = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.anim_loader_inline_with_pill))
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
            .padding(start = 20.dp)
            .fillMaxHeight()
    ) {
        // The 12dp high animation repeats until loading turns false and this composable leaves the
        // composition.
        LottieAnimation(
            composition = lottieRawAnim.value,
            modifier = Modifier
                .height(12.dp)
                .align(Alignment.CenterVertically),
            iterations = LottieConstants.IterateForever,
            alignment = Alignment.CenterStart
        )
    }
}

@Composable
private fun LoadedCard(
    text: String,
    subText: String? = null,
    @DrawableRes icon: Int? = null,
    modifier: Modifier = Modifier
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .padding(start = 20.dp)
            .fillMaxHeight()
    ) {
        // Without an icon, a 48dp spacer takes its place. The label then starts 20 + 48 + 12 =
        // 80dp from the left edge, against 20 + 24 + 12 = 56dp when an icon is present.
        icon?.let { resId ->
            Image(
                painter = painterResource(resId),
                contentDescription = null,
                modifier = androidx.compose.ui.Modifier
                    .requiredWidth(24.dp)
                    .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(MaterialTheme.colors.primary)
            )
        } ?: run {
            Spacer(modifier = Modifier.size(48.dp))
        }

        // weight(1f) gives the text column all the width left after the icon or spacer.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp)
        ) {
            Text(
                text = text,
                color = MaterialTheme.colors.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // A null subText skips the second line, but an empty string still adds an empty Text.
            subText?.let {
                Text(
                    text = subText,
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 12.sp
                )
            }
        }
    }
}

@Preview
@Composable
fun MenuCardSecondaryPreview() {
    // Loading keeps its default of false, so the preview shows the loaded layout with icon, label
    // and sub-label.
    MenuCardSecondary(
        text = "SOP",
        subText = "2500€",
        icon = R.drawable.ic_icon_infos
    )
}
