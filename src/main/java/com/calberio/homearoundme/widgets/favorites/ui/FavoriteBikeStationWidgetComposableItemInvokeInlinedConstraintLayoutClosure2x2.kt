/*
 * Builds the content of a favorite bike station card inside a ConstraintLayout: an icon, a title,
 * a subtitle, a description, an arrow button and a horizontal information row. Each run resets the
 * shared ConstraintLayoutScope, creates fresh references, and ties every child to its reference
 * through a constraint block. Each block is memoized with remember, keyed on the references it
 * reads. The scope's helpers hash is read before the reset and checked again at the end, and
 * onHelpersChanged fires only when the two differ.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import coil.compose.rememberImagePainter
import coil.request.ImageRequest

import com.calberio.design.compose.util.stringResource
import com.`is`.android.sharedextensions.capitalized
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Implements a composable no-argument function, so an instance can be passed where
 * ConstraintLayout content is expected; all inputs arrive through the constructor.
 */
class FavoriteBikeStationWidgetComposableItemInvokeInlinedConstraintLayoutClosure2x2(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val widget: FavoriteBikeStationWidget,
    private val informationListDelegate: State<*>,
    private val dirty: Int,
    private val fragment: NavigationFragment,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // This must be read before reset, so the final check compares against the helpers of the
        // previous pass.
        val previousHelpersHashCode = scope.helpersHashCode
        // Reset clears earlier references and helpers, so createRefs hands out a fresh set for
        // this pass and does not add to the old one.
        scope.reset()

        with(scope) {
            // The two createRefs calls yield six references in all; destructuring order decides
            // which child gets which one.
            val (
                icon,
                title,
                subtitle,
                description,
            ) = createRefs()
            val (
                button,
                informationList,
            ) = createRefs()

            // The barrier follows whichever of subtitle and description ends lower, so the
            // information row starts below both, even when the description takes up to four lines.
            val barrier = createBottomBarrier(subtitle, description)

            // Coil loads widget.iconUrl with the current context; a null content description
            // leaves the image out of accessibility announcements.
            Image(
                painter = rememberImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(
                            data = widget.iconUrl
                        )
                        .build()
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .constrainAs(
                        icon,
                        remember(title, subtitle) {
                            // Keyed on the title and subtitle references, the block object is
                            // rebuilt only when one of those references changes.
                            FavoriteBikeStationWidgetComposableItemClosure2x1x1x1(title, subtitle)
                        }
                    ))
            Text(
                text = widget.title,
                modifier = Modifier
                    .constrainAs(
                        title,
                        remember(icon, button) {
                            FavoriteBikeStationWidgetComposableItemClosure2x1x2x1(icon, button)
                        }
                    ),
                style = MaterialTheme.typography.subtitle1,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2)
            Text(
                text = stringResource(widget.subtitle).capitalized(),
                modifier = Modifier
                    .constrainAs(
                        subtitle,
                        remember(title, button) {
                            FavoriteBikeStationWidgetComposableItemClosure2x1x3x1(title, button)
                        }
                    ),
                style = MaterialTheme.typography.subtitle2,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1)
            // The button's constraint block takes no references, so it is passed directly without
            // remember; the click handler receives the widget and fragment.
            IconButton(
                onClick = FavoriteBikeStationWidgetComposableItemClosure2x1x4(widget, fragment),
                modifier = Modifier.constrainAs(button, FavoriteBikeStationWidgetComposableItemClosure2x1x5),
                content = { Icon(Icons.Filled.ArrowForward, contentDescription = null) })
            // The description allows up to four lines, compared with two for the title and one for
            // the subtitle.
            Text(
                text = widget.description,
                modifier = Modifier
                    .constrainAs(
                        description,
                        remember(subtitle, icon) {
                            FavoriteBikeStationWidgetComposableItemClosure2x1x6x1(subtitle, icon)
                        }
                    ),
                style = MaterialTheme.typography.subtitle1,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4)
            // The 24dp vertical padding comes before constrainAs in the modifier chain.
            LazyRow(
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .constrainAs(
                        informationList,
                        remember(barrier, icon) {
                            FavoriteBikeStationWidgetComposableItemClosure2x1x7x1(barrier, icon)
                        }
                    ),
                verticalAlignment = Alignment.CenterVertically,
                content = remember(informationListDelegate, widget) {
                    // Only the delegate and widget are remember keys, so a change in dirty alone
                    // does not rebuild this content lambda.
                    FavoriteBikeStationWidgetComposableItemClosure2x1x8x1(informationListDelegate, widget, dirty)
                }
            )
        }

        // Helpers changed during composition: ask the layout to re-measure
        if (scope.helpersHashCode != previousHelpersHashCode) {
            // This runs only when building the constraints changed the helpers hash, letting the
            // caller act on the new helper set.
            onHelpersChanged()
        }
    }
}
