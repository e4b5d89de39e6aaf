/*
 * Draws a transit line badge: when no icon name is given it paints the line number on a coloured
 * shape, otherwise it loads a remote icon through Coil and uses a locally built drawable if that
 * load fails. An optional disruption marker is stacked in the same Box, offset from the badge's
 * top-left corner. The `small` flag switches every dimension at once, and the previews cover the
 * plain, disrupted and small variants.
 */
package com.calberio.design.compose.transport.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.calberio.core.data.view.DisruptionCategory
import com.calberio.core.data.view.DisruptionCriticity
import com.calberio.core.data.view.DisruptionHelper
import com.calberio.core.util.BucketHelper
import com.calberio.core.util.LineIconLoader
import com.calberio.design.compose.util.onColor

@Composable
fun Line(color: Color,
         number: String,
         iconName: String?,
         modifier: Modifier = Modifier,
         textColor: Color = color.onColor(),
         disruptionCategory: DisruptionCategory? = null,
         disruptionCriticity: DisruptionCriticity? = null,
         small: Boolean = false,
         shape: Shape = CircleShape) {
    // Destructures one of two size sets: small gives a 14dp text height, 10sp font and 1dp
    // padding, otherwise 24dp, 14sp and 4dp; both badge branches and the marker offset read these
    // values.
    val (size: Dp, fontSize: TextUnit, padding: Dp) = if (small) {
        Triple(14.dp, 10.sp, 1.dp)
    } else {
        Triple(24.dp, 14.sp, 4.dp)
    }

    // The badge background and fallback drawable use this opaque copy, so a translucent input
    // still gives a solid badge, while the default `textColor` is derived from the untouched
    // `color`.
    val contentColor: Color = color.copy(alpha = 1f)

    // A null result means no marker is drawn below.
    val disruptionDrawableRes: Int? = DisruptionHelper.getDrawableResNullable(disruptionCategory, disruptionCriticity)

    // TopStart alignment makes the marker's padding act as an offset from the badge's top-left
    // corner.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        if (iconName == null) {
            GeneratedLineIcon(color = contentColor, numberColor = textColor, number = number, size = size, font = fontSize, padding = padding, shape = shape)
        } else {
            val lineIconUrl: String = BucketHelper.getLineIconUrl(iconName)
            val imageLoader: ImageLoader = LocalImageLoader.current
            val context: Context = LocalContext.current
            // Falls back to a locally drawn icon when the remote one cannot be loaded
            val request: ImageRequest = ImageRequest.Builder(context)
                .data(lineIconUrl)
                .error(LineIconLoader.instance.getLineCustomDrawable(context, contentColor.toArgb(), contentColor.onColor().toArgb(), number))
                .build()
            val painter: Painter = rememberImagePainter(request, imageLoader)

            // The height equals the generated badge's size plus padding on both sides, e.g. 24 + 2
            // × 4 = 32dp, so remote and generated badges line up; the number doubles as the
            // content description.
            Image(
                painter,
                number,
                Modifier
                    .height(size + padding * 2)
                    .defaultMinSize(minWidth = size)
            )
        }

        if (disruptionDrawableRes != null) {
            // With the normal size the marker starts 24dp right and 20dp down and is about 13.3dp
            // square; with small it is offset 14dp and about 11.7dp and is about 7.8dp square.
            Image(
                painter = painterResource(id = disruptionDrawableRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = size, top = size - size / 6)
                    .size(size / 1.8f)
            )
        }
    }
}

/**
 * Centres the number on the shape's background; the width grows with the text but never falls
 * below `size`.
 */
@Composable
private fun GeneratedLineIcon(color: Color,
                              numberColor: Color,
                              number: String,
                              size: Dp,
                              font: TextUnit,
                              padding: Dp,
                              modifier: Modifier = Modifier,
                              shape: Shape = CircleShape) {
    Box(
        modifier
            .background(color, shape),
        contentAlignment = Alignment.Center
    ) {
        // Padding sits inside the background, so the badge is `size` plus twice the padding tall,
        // matching the image branch.
        Text(
            text = number,
            modifier = Modifier
                .padding(padding)
                .height(size)
                .defaultMinSize(minWidth = size),
            color = numberColor,
            fontSize = font,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}

@Preview
@Composable
fun LineViewPreview() {
    Line(Color.Blue, "10", null)
}

@Preview
@Composable
fun LineViewPreviewRed() {
    Line(Color.Red, "200", null)
}

@Preview
@Composable
fun LineViewDisruptedPreview() {
    // Passes WORK with CRITICAL so the preview shows the disruption marker.
    Line(Color.Red, "200", null, disruptionCategory = DisruptionCategory.WORK, disruptionCriticity = DisruptionCriticity.CRITICAL)
}

@Preview
@Composable
fun LineViewSmallDisruptedPreview() {
    Line(Color.Red, "200", null, disruptionCategory = DisruptionCategory.WORK, disruptionCriticity = DisruptionCriticity.CRITICAL, small = true)
}
