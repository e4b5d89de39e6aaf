/*
 * Draws one full-width, clickable menu row: an optional 24dp icon, a label that takes the leftover
 * width, a red circular count badge and an optional 12dp arrow, laid out left to right. The icon
 * painter is picked first, from a circle-cropped remote image loaded through Coil or else from a
 * local drawable. That one nullable painter then decides whether an icon is drawn, whether it is
 * tinted and how much padding the label gets. Two previews show the row on a white background and
 * inside an elevated card.
 */
package com.calberio.menu.menu.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.transform.CircleCropTransformation
import com.calberio.menu.R

/**
 * When both icon and iconOverrideUrl are null, no painter exists, so the row shows no icon and the
 * label loses its side padding. Because rememberImagePainter returns a non-null painter, any
 * non-null URL wins over icon.
 */
@Composable
fun MenuCard(
        text: String,
        notificationCount: Int,
        @DrawableRes icon: Int?,
        modifier: Modifier = Modifier,
        fontWeight: FontWeight = FontWeight.Normal,
        showArrow: Boolean = false,
        iconOverrideUrl: String? = null,
        onClick: () -> Unit = {}
) {
    // The interaction source is remembered so the ripple state survives recomposition. bounded =
    // false lets the onSurface-colored ripple spread past the row's edges, and the whole row,
    // padding included, reacts to clicks.
    Box(
            modifier =
                    modifier.fillMaxWidth()
                            .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication =
                                            ripple(
                                                    bounded = false,
                                                    color = MaterialTheme.colors.onSurface
                                            ),
                                    onClick = onClick
                            ),
            contentAlignment = Alignment.TopStart,
    ) {
        // The 16dp padding is applied before fillMaxSize, so the content is inset from both edges
        // of whatever height the caller's modifier gives. Each child sets its own
        // CenterVertically, which overrides the row's Top alignment.
        Row(
                modifier =
                        Modifier.padding(horizontal = 16.dp)
                                .align(Alignment.Center)
                                .fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
        ) {

            // A remote icon takes precedence over the local drawable
            val painter: Painter? = iconOverrideUrl?.let {
                // The painter comes from the LocalImageLoader current at this point in the
                // composition. Every image it loads is cropped to a circle before it is drawn.
                rememberImagePainter(
                        data = iconOverrideUrl,
                        imageLoader = LocalImageLoader.current,
                        builder = {
                            transformations(CircleCropTransformation())
                        }
                )
            } ?: icon?.let { painterResource(id = it) }

            painter?.let {
                // The alpha is fixed at full opacity, so remote and local icons are never faded.
                val alphaLoaded = 1f
                // Only local drawables are tinted; remote icons keep their own colors
                val colorFilter = (iconOverrideUrl == null).let {
                    if (it) ColorFilter.tint(MaterialTheme.colors.secondary) else null
                }
                Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                                .requiredSize(24.dp)
                                .align(Alignment.CenterVertically),
                        contentScale = ContentScale.Fit,
                        alpha = alphaLoaded,
                        colorFilter = colorFilter
                )
            }

            // weight(1f) gives the label whatever width the icon, badge and arrow leave, so a long
            // label shrinks instead of pushing the badge or arrow out. With an icon, 12dp is added
            // on both sides, giving a 12dp gap before the label and another before the badge or
            // arrow.
            Text(
                    text = text,
                    modifier =
                            Modifier.weight(1f)
                                    .padding(
                                            horizontal =
                                                    if (painter != null)
                                                            12.dp
                                                    else 0.dp
                                    )
                                    .align(Alignment.CenterVertically),
                    fontWeight = fontWeight,
                    fontSize = 16.sp
        )

            // Any nonzero count shows a badge, negatives included: -3 is shown as "-3" and 0 shows
            // nothing. The background comes before the padding, so the red circle also covers the
            // 4dp padding around the text.
            if (notificationCount != 0) {
                Text(
                        text = notificationCount.toString(),
                        modifier =
                                Modifier.background(Color.Red, CircleShape)
                                        .padding(
                                                4.dp
                                        )
                                        .align(Alignment.CenterVertically),
                        textAlign = TextAlign.Center,
                        color = Color.White,
                        fontSize = 8.sp
                )
            }
            // The arrow always comes last, after the badge, and is forced to 12 by 12dp whatever
            // the drawable's own size.
            if (showArrow) Image(
                    painter = painterResource(id = R.drawable.ic_menu_item_arrow),
                    contentDescription = null,
                    modifier = Modifier
                            .requiredHeight(12.dp)
                            .requiredWidth(12.dp)
                            .align(Alignment.CenterVertically),
                    alpha = 1f
            )
        }

    }

}


/**
 * The 56dp required height passed in the modifier gives the row its height, which the inner
 * fillMaxSize then fills.
 */
@Composable
@Preview(showBackground = true)
fun MenuCardPreview() {
    Row(
            modifier = Modifier.background(Color.White),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
    ) {
        MenuCard("Bottom Corners", 0, R.drawable.ic_add_black_24dp, modifier=Modifier.requiredHeight(56.dp))
    }
}

/**
 * No height is given here, so the card wraps the row at its content height under a 2dp elevation.
 */
@Preview(showBackground = false)
@Composable
fun MenuCardInCardPreview() {
    Card(
            elevation = 2.dp, content = {
        MenuCard("Bottom Corners", 0, R.drawable.ic_add_black_24dp)
    })
}
