/*
 * Draws one guidance card entry as a ConstraintLayout: a tinted background image, a round badge
 * with a white navigation icon, a two-line title, a second tinted image and a one-line
 * remaining-time label. Each child is placed by passing one of five references to constrainAs
 * together with a separate constraint-block class. Several of those blocks take other references,
 * so the layout ties children to each other, and the same color tints every accent.
 */
package com.calberio.homearoundme.widgets.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import coil.compose.rememberImagePainter

import com.calberio.core.util.date.CoreFormatTools
import com.calberio.homearoundme.widgets.R

/**
 * Implementing a composable function type lets an instance be passed wherever composable content
 * is expected, carrying the tint color and card data with it.
 */
internal class GuidanceCardComposableItemClosure2(private val color: Color, private val card: GuidanceCard) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ConstraintLayout(modifier = Modifier.padding(end = 16.dp)) {
            // The destructuring creates five separate references; the one called names belongs to
            // the second image, not to a text.
            val (reference, icon, title, names, timeLeft) = createRefs()
            Image(
                painter = painterResource(id = R.drawable.ripple_home_card_view),
                contentDescription = null,
                modifier = Modifier.width(57.dp).constrainAs(icon, GuidanceCardComposableItemClosure2x1x1),
                colorFilter = ColorFilter.tint(color)
            )
            // remember keyed on icon keeps the same constraint block across recompositions and
            // builds a new one only when that reference changes.
            Box(
                modifier = Modifier.size(24.dp).background(color, CircleShape).constrainAs(
                    reference,
                    remember(icon) { GuidanceCardComposableItemClosure2x1x2x1(icon) }
                )
            ) {
                // The 4 dp padding inside the 24 dp circle leaves 24 − 2 × 4 = 16 dp for the icon.
                Icon(
                    painter = rememberImagePainter(data = R.drawable.ic_near_me_white_24dp),
                    contentDescription = null,
                    modifier = Modifier.padding(4.dp),
                    tint = Color.White
                )
            }
            // The title depends on both icon and names, so its block is remembered with both as
            // keys.
            Text(
                text = stringResource(id = R.string.tracking_ongoing_guidance),
                modifier = Modifier.constrainAs(
                    title,
                    remember(icon, names) { GuidanceCardComposableItemClosure2x1x4x1(icon, names) }
                ),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Image(
                painter = painterResource(id = R.drawable.ic_real_time),
                contentDescription = null,
                modifier = Modifier.constrainAs(names, GuidanceCardComposableItemClosure2x1x5),
                colorFilter = ColorFilter.tint(color)
            )
            // The label is the localized prefix, a space and the formatted duration; timeLeft is
            // widened to Long for the formatter, which also gets the context's resources.
            Text(
                text = stringResource(id = R.string.guiding_time_left) + (" " + CoreFormatTools.formatDurationToDisplay(
                    card.timeLeft.toLong(),
                    LocalContext.current.resources
                )),
                modifier = Modifier.constrainAs(
                    timeLeft,
                    remember(names) { GuidanceCardComposableItemClosure2x1x6x1(names) }
                ),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
