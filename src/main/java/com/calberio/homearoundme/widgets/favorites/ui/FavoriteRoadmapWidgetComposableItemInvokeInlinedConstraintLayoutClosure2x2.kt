/*
 * Lays out one favorite route entry inside a ConstraintLayout scope: a tinted icon, the departure
 * and arrival texts, an icon button, a horizontal list built from the widget, and an optional
 * date. The scope's helpers hash is read first, then the scope is reset, six references are
 * created and each child is bound to one of them through constrainAs. When composition ends, the
 * hash is compared again so the caller's callback can react.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.calberio.homearoundme.widgets.favorites.R
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Composable lambda that holds the scope, widget, fragment and helpers callback it needs, so
 * invoke can run without arguments.
 */
class FavoriteRoadmapWidgetComposableItemInvokeInlinedConstraintLayoutClosure2x2(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val widget: FavoriteRoadmapWidget,
    private val dirty: Int,
    private val fragment: NavigationFragment,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Read before reset so the later comparison measures only what this pass added.
        val helpersHashCode = scope.helpersHashCode
        // Reset restarts the scope's reference bookkeeping, so createRefs below builds this pass's
        // constraints afresh instead of adding to the previous pass.
        scope.reset()
        with(scope) {
            // All six references are created on every pass, including date when widget.date is
            // null, so the order and the count stay the same.
            val (icon, departure, arrival, button, roadmapList, date) = createRefs()
            Image(
                painterResource(id = R.drawable.ic_home_bottom_sheet_journey_from_to),
                contentDescription = null,
                modifier = Modifier.constrainAs(
                    icon,
                    remember(departure, arrival) {
                        // Keyed on the two references it reads, so the constraint object is reused
                        // across recompositions until one of them changes.
                        FavoriteRoadmapWidgetComposableItemClosure2x1x1x1(departure, arrival)
                    },
                ),
                colorFilter = ColorFilter.tint(color = MaterialTheme.colors.primary),
            )
            Text(
                text = widget.from,
                modifier = Modifier.constrainAs(
                    departure,
                    remember(icon, button) {
                        // The departure text reads the icon and the button; arrival in turn reads
                        // departure, so the texts stack in that order.
                        FavoriteRoadmapWidgetComposableItemClosure2x1x2x1(icon, button)
                    },
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.subtitle1,
            )
            Text(
                text = widget.to,
                modifier = Modifier.constrainAs(
                    arrival,
                    remember(departure, button) {
                        FavoriteRoadmapWidgetComposableItemClosure2x1x3x1(departure, button)
                    },
                ),
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.subtitle1,
            )
            // The click handler is built on each pass from the widget and fragment rather than
            // remembered, while the button's constraint is a shared object with no keys.
            IconButton(
                onClick = FavoriteRoadmapWidgetComposableItemClosure2x1x4(widget, fragment),
                modifier = Modifier.constrainAs(button, FavoriteRoadmapWidgetComposableItemClosure2x1x5),
                content = `ComposableLambdas$FavoriteRoadmapWidgetKt`.`lambda-1`,
            )
            // The padding comes before constrainAs, so the 16dp top gap lies inside the
            // constrained bounds.
            LazyRow(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .constrainAs(
                        roadmapList,
                        remember(arrival, departure, button) {
                            // Depends on all three references, so a change to any of them rebuilds
                            // this constraint.
                            FavoriteRoadmapWidgetComposableItemClosure2x1x6x1(arrival, departure, button)
                        },
                    ),
                content = remember(widget) { FavoriteRoadmapWidgetComposableItemClosure2x1x7x1(widget) }
            )
            // The date text is composed only when the widget has a date; otherwise the date
            // reference stays unbound.
            widget.date?.let { d ->
                Text(
                    text = d,
                    modifier = Modifier
                        .alpha(0.7f)
                        .padding(top = 8.dp, end = 8.dp)
                        .constrainAs(
                            date,
                            remember(roadmapList) { FavoriteRoadmapWidgetComposableItemClosure2x1x8x1(roadmapList) },
                        ),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.subtitle1,
                )
            }
        }
        // Notify the layout when the set of helpers changed during this composition
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
