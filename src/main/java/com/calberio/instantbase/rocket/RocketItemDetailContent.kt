/*
 * Renders the detail view for one hub card: a coloured header built from the card's icon, a row of
 * up to two action buttons, an optional description, and a wrapping row of tags.
 * RocketItemDetailContent stacks these pieces in a ConstraintLayout. It builds the buttons from
 * the first two entries of card.actions and looks up the description string by resource name. It
 * handles no clicks itself: each button hands its action to the primary or secondary callback, and
 * the caller supplies the two loading flags that put a button into its loading state.
 * RocketDetailHeader draws the header, HeaderButton draws one segment of the action row, and the
 * two previews feed them sample cards.
 */
package com.calberio.instantbase.rocket

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.google.accompanist.flowlayout.FlowRow
import com.calberio.core.feature.rocket.RocketHubItem
import com.calberio.core.feature.rocket.drawable
import com.calberio.design.compose.common.LoadableButton
import com.calberio.design.compose.common.LoaderWithPill
import com.calberio.design.compose.ui.InstantTheme
import com.calberio.design.compose.util.instantColors
import com.calberio.design.compose.util.lighten
import com.calberio.design.compose.util.resolveResource
import com.calberio.instantbase.rocket.data.toActionModel
import com.calberio.model.core.data.layouts.RocketItem
import com.calberio.model.core.data.layouts.RocketService
import com.`is`.android.sharedextensions.getIdentifier

/**
 * Rocket Service Hub content screen
 *
 * Composable Recompose scopes/functions :
 * RocketItemDetailContent()
 *  RocketDetailHeader()
 *  FlowRow()
 *  HeaderButton()
 */
/**
 * Compose main screen
 */
@Composable
internal fun RocketItemDetailContent(
    card: RocketItem.Card,
    color: Color,
    primaryActionIsLoading: Boolean,
    secondaryActionIsLoading: Boolean,
    modifier: Modifier = Modifier,
    onPrimaryActionClicked: (RocketHubItem.Action) -> Unit = {},
    onSecondaryActionClicked: (RocketHubItem.Action) -> Unit = {},
) {
    ConstraintLayout(modifier = modifier) {
        // Four references are destructured from createRefs, one per constrained child; the
        // description reference stays unused when no description string resolves.
        val (detailHeader, actionsHeader, headerDescription, flowRow) = createRefs()

        // The header card leaves its constrainAs block empty, so only the padding and the
        // full-width modifier position it at the top of the layout.
        RocketDetailHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp)
                    .constrainAs(detailHeader) {
                    },
                card = card,
                backgroundColor = color,
        )

        // The action row is tied to the header's bottom edge. The negative offset then moves it up
        // 4dp at draw time, which does not change the space the constraint layout reserves for it.
        val rowModifier = Modifier
            .fillMaxWidth()
            .constrainAs(actionsHeader) {
                top.linkTo(detailHeader.bottom)
                width = Dimension.fillToConstraints
            }
            .height(48.dp)
            .offset(y = (-4).dp)

        Row(rowModifier, horizontalArrangement = Arrangement.Center) {
            // Actions are converted with the current context on every recomposition of this Row.
            // Only the first two results are used; any further actions are ignored.
            val actions = card.actions.map { it.toActionModel(card, LocalContext.current) }
            val primaryButton = actions.firstOrNull()
            val secondaryButton = actions.getOrNull(1)
            // Minimum width of each button. With two actions, each segment is at least 160dp, so
            // the pair plus the 1dp divider is at least 321dp. With a single action, that one
            // button is at least 272dp. With no actions the value is 0dp and no button is
            // composed.
            val minButtonSize = when {
                primaryButton != null && secondaryButton != null -> 160.dp // 2 button style
                primaryButton != null && secondaryButton == null -> 272.dp // 1 button style
                primaryButton == null && secondaryButton != null -> 272.dp // 1 button style
                else -> 0.dp // no button
            }

            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                // A button is composed only when its action has a resource name. The minimum width
                // and the flat corners are still chosen from whether the action exists, not from
                // whether it has a name.
                if (primaryButton?.actionResName != null) {
                    HeaderButton(
                        primaryActionIsLoading,
                        primaryButton,
                        onActionClicked = onPrimaryActionClicked,
                        flatStart = false,
                        flatEnd = secondaryButton != null,
                        minButtonSize = minButtonSize
                    )
                }

                // The divider depends only on both actions existing and is drawn with the theme's
                // onPrimary colour. It fills the 48dp row height between the two squared-off
                // button edges.
                if (primaryButton != null && secondaryButton != null) {
                    Divider(
                        Modifier
                            .fillMaxHeight()
                            .width(1.dp),
                        color = MaterialTheme.instantColors.onPrimary
                    )
                }

                // The secondary button's start corners are squared only when a primary action
                // exists, so the two buttons and the divider read as one segmented control.
                if (secondaryButton?.actionResName != null) {
                    HeaderButton(
                        secondaryActionIsLoading,
                        secondaryButton,
                        onActionClicked = onSecondaryActionClicked,
                        flatStart = primaryButton != null,
                        flatEnd = false,
                        minButtonSize = minButtonSize
                    )
                }
            }
        }

        val context = LocalContext.current
        // The description name becomes a resource id, and stringResource is only called once the
        // id is non-null. A null result means neither the string nor the Text below is composed.
        val headerDescRes = context.getIdentifier(card.descriptionResName)?.let { stringResource(it) }
        headerDescRes?.let {
            // The description is also linked to the header's bottom, the same anchor as the action
            // row. Its 36dp vertical padding is what offsets its text from that shared top edge.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 36.dp)
                    .constrainAs(headerDescription) {
                        top.linkTo(detailHeader.bottom)
                        width = Dimension.fillToConstraints
                    },
                text = headerDescRes,
                style = MaterialTheme.typography.caption,
            )
        }

        // The tag row follows the description when it resolves; otherwise the Text is not
        // composed, so the tag row follows the action row instead.
        FlowRow(modifier = Modifier
            .fillMaxWidth()
            .constrainAs(flowRow) {
                top.linkTo(if (headerDescRes != null) headerDescription.bottom else actionsHeader.bottom)
                width = Dimension.fillToConstraints
            }.padding(24.dp),
            content = {
                card.tags.forEach { tag ->
                    TagItem(loadable = tag)
                }
            }
        )
    }
}

/**
 * Rocket Service HUB detail header Composable
 */
@Composable
internal fun RocketDetailHeader(card: RocketItem.Card, backgroundColor: Color, modifier: Modifier = Modifier) {

    // The icon is looked up by name among drawables first. When that lookup yields null, the
    // service's own drawable is used instead.
    val resId = resolveResource(card.iconResName, "drawable")
        ?: card.service.drawable

    // The card is fixed at 180dp high, with 20dp rounded corners and no elevation. It takes its
    // colour from the caller, not from the card's hex field.
    Card(
        modifier.height(180.dp),
        backgroundColor = backgroundColor,
        shape = RoundedCornerShape(20.dp),
        elevation = 0.dp,
    ) {
        // The same icon is drawn three times in one Box. There are two faint decorative copies and
        // one solid centre copy, and later children draw on top of earlier ones.
        Box {
            // The first decorative copy is tinted black at 10% alpha and placed at the top-left.
            // Its scale enlarges it at draw time to about 208dp from its 130dp layout size, and it
            // is shifted 30dp up and left, so it spills past the card edge.
            Image(
                painter = painterResource(resId),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .alpha(0.10f)
                    .size(130.dp)
                    .scale(1.6f)
                    .offset(-(30.dp), -(30.dp))
                    .layoutId("top-left-icon"),
                colorFilter = ColorFilter.tint(Color.Black)
            )
            // The second decorative copy is tinted white, aligned to the centre-right, and scaled
            // 2.0 from 180dp. That gives roughly 360dp of drawing, twice the card height.
            Image(
                painter = painterResource(resId),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .alpha(0.10f)
                    .size(180.dp)
                    .scale(2.0f)
                    .layoutId("middle-right-icon"),
                colorFilter = ColorFilter.tint(Color.White)
            )

            // This is the only fully opaque copy: 82dp, tinted white and centred. It sits above
            // the two decorative layers.
            Image(
                painter = painterResource(resId),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(82.dp)
                    .layoutId("center-icon"),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    }
}

/**
 * Draws one segment of the action row. The flatStart and flatEnd flags zero the corners on the
 * side that touches a neighbouring button; every other corner keeps the theme's small shape. For
 * example, the primary button in a pair has flatEnd true, so its topEnd and bottomEnd corners
 * become zero.
 */
@Composable
private fun HeaderButton(
    loading: Boolean,
    action: RocketHubItem.Action,
    onActionClicked: (RocketHubItem.Action) -> Unit,
    flatStart: Boolean,
    flatEnd: Boolean,
    minButtonSize: Dp,
    modifier: Modifier = Modifier,
) {
    val shape = MaterialTheme.shapes.small
    // Width is at least minButtonSize and may grow to fit a longer label. Height is pinned at 48dp
    // to match the row.
    LoadableButton(
        loading = loading,
        onClick = { onActionClicked(action) },
        modifier = modifier.sizeIn(minWidth = minButtonSize).height(48.dp),
        shape = RoundedCornerShape(
            topStart = if (flatStart) CornerSize(0) else shape.topStart,
            topEnd = if (flatEnd) CornerSize(0) else shape.topEnd,
            bottomEnd = if (flatEnd) CornerSize(0) else shape.bottomEnd,
            bottomStart = if (flatStart) CornerSize(0) else shape.bottomStart,
        ),
        colors = ButtonDefaults.buttonColors(
            if (action.enabled) MaterialTheme.colors.primary
            else MaterialTheme.colors.primary.lighten(0.6f)
        ),
        loadingIndicator = {
            LoaderWithPill(
                loading = loading,
                Modifier.width(24.dp)
            )
        })
    {
        // The label text is resolved from the action with the current context each time the button
        // recomposes.
        ConstraintLayout {
            Text(
                text = action.getActionLabel(LocalContext.current),
                style = MaterialTheme.typography.button
            )
        }
    }
}

/**
 * This preview uses two identical enabled actions, so the two-button 160dp layout appears. The
 * secondary button is shown loading and the primary is not. It also uses a description name and a
 * single text tag, inside an 800dp-high frame.
 */
@Preview(showBackground = true, heightDp = 800)
@Composable
fun RocketItemDetailPreview() {
    InstantTheme {

        RocketItemDetailContent(
            card = RocketItem.Card(
                iconResName = "ic_parking_plus",
                backgroundColorHex = "D81C2C",
                bookmarked = false,
                fixed = false,
                service = RocketService.SERVICE_HUB_PARK,
                titleResName = "parking_title",
                subtitleResName = "text_usage_tariff_parking_explain",
                descriptionResName = "text_usage_tariff_parking_explain_desc",
                actions = listOf(
                    RocketItem.Card.Action(
                        service = RocketService.SERVICE_HUB_PARK,
                        enabled = true,
                        actionResName = "action_resource_name",
                        action = "action_type",
                        showAsLoading = true
                    ),
                    RocketItem.Card.Action(
                        service = RocketService.SERVICE_HUB_PARK,
                        enabled = true,
                        actionResName = "action_resource_name",
                        action = "action_type",
                        showAsLoading = true
                    )
                ),
                tags = listOf(
                    TextTagResource(
                        context = LocalContext.current,
                        text = "parking_title",
                        textColorHex = "000000",
                        backgroundHex = "FFFFFF"
                    )
                )
            ),
            color = Color.Blue,
            primaryActionIsLoading = false,
            secondaryActionIsLoading = true
        )
    }
}

/**
 * This preview shows only the header. It uses the same icon name and service as the full preview,
 * so it shows the drawable lookup that the full screen uses.
 */
@Preview(showBackground = true)
@Composable
fun RocketDetailHeaderPreview() {
    InstantTheme {

        RocketDetailHeader(
            card = RocketItem.Card(
                iconResName = "ic_parking_plus",
                backgroundColorHex = "D81C2C",
                bookmarked = false,
                fixed = false,
                service = RocketService.SERVICE_HUB_PARK,
                titleResName = "parking_title",
                subtitleResName = "parking_subtitle",
                descriptionResName = "description_resource_name",
                actions = listOf(
                    RocketItem.Card.Action(
                        service = RocketService.SERVICE_HUB_PARK,
                        enabled = true,
                        actionResName = "action_resource_name",
                        action = "action_type",
                        showAsLoading = true
                    ),
                    RocketItem.Card.Action(
                        service = RocketService.SERVICE_HUB_PARK,
                        enabled = true,
                        actionResName = "action_resource_name",
                        action = "action_type",
                        showAsLoading = true
                    )
                ),
                tags = listOf(
                    TextTagResource(
                        context = LocalContext.current,
                        text = "parking_title",
                        textColorHex = "000000",
                        backgroundHex = "FFFFFF"
                    )
                )
            ),
            backgroundColor = Color.Blue
        )
    }
}
