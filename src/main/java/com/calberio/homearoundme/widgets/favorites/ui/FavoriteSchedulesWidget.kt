/*
 * Renders a home-screen card for one favourite schedule: a coloured line badge, the stop label and
 * a trailing button on top, then up to three next-departure rows below. The rows come from the
 * nextDepartures flow. ComposableItem collects that flow as state, starting from a Shimmer value,
 * so one placeholder row shows until the first emission. Each NextDeparture subtype decides what
 * the card body shows. NextDepartureRowItem draws a single row and switches to fading placeholders
 * when given null.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.fade
import com.google.accompanist.placeholder.material.placeholder
import com.calberio.design.compose.transport.ui.WaitingDurationColor
import com.calberio.design.compose.transport.ui.WaitingDuration
import com.calberio.design.compose.ui.InstantTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.calberio.design.compose.util.stringResource
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.feature.homearoundme.WidgetItem
import com.`is`.android.sharedextensions.parseColor
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.flow.Flow

// A null item is rendered as a loading placeholder
@Composable
internal fun NextDepartureRowItem(
    item: FavoriteSchedulesWidget.NextDeparture.Data.Item?,
) {
    // Top alignment keeps the duration level with the first line of the name when the name wraps
    // onto a second line.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the name all the width left after the duration, so a long name
        // ellipsizes after two lines instead of pushing the duration off the row. With a null item
        // the empty text is covered by a fading placeholder.
        Text(
            text = item?.name.orEmpty(),
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp)
                .placeholder(visible = item == null, highlight = PlaceholderHighlight.fade()),
            style = MaterialTheme.typography.caption,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // Green marks real-time durations, while static ones and the null placeholder use black.
        // The 48dp minimum width keeps the placeholder visible even though its text is empty and
        // would otherwise measure zero wide.
        WaitingDuration(
            text = item?.duration.orEmpty(),
            color = if (item?.isRealTime == true) WaitingDurationColor.GREEN else WaitingDurationColor.BLACK,
            modifier = Modifier
                .defaultMinSize(minWidth = 48.dp)
                .placeholder(visible = item == null, highlight = PlaceholderHighlight.fade()),
        )
    }
}

/**
 * Previews the loading state as a single placeholder row inside InstantTheme, not the full card.
 */
@Preview
@Composable
fun FavoriteSchedulesWidgetPreview() {
    InstantTheme {
        NextDepartureRowItem(item = null)
    }
}

/**
 * Shows the same null-item placeholder row as the preview above.
 */
@Preview
@Composable
fun NextDepartureRowItemPreview() {
    InstantTheme {
        NextDepartureRowItem(item = null)
    }
}

/**
 * Home widget of one favourite schedule: the line, the stop and the next departures, refreshed by
 * the flow. A tap on the card runs itemsUpdateLambda (opens the schedule), the more button
 * itemsNavigationLambda (its menu).
 */
data class FavoriteSchedulesWidget(
    val favoriteId: String,
    val modes: Modes,
    val color: String,
    val lineName: String,
    val imageLine: String,
    val stopLabel: String,
    val nextDepartures: Flow<NextDeparture>,
    val itemsUpdateLambda: suspend (NavigationFragment) -> Unit,
    val itemsNavigationLambda: (NavigationFragment) -> Unit,
) : WidgetItem() {

    /**
     * State of the next departures: loading placeholders, the departures, or a message; loading
     * is set while a refresh runs over the last state shown.
     */
    sealed class NextDeparture {
        /**
         * ComposableItem chooses the layout by subtype alone, so this flag changes nothing drawn
         * by the card itself.
         */
        abstract val loading: Boolean

        /**
         * Defaults to loading = true, and this default is what ComposableItem uses as the initial
         * state before the flow emits.
         */
        data class Shimmer(override val loading: Boolean = true) : NextDeparture()

        /**
         * items may hold more entries than are drawn, because the card shows at most
         * MAX_DEPARTURES of them. An empty list draws no departure rows at all.
         */
        data class Data(val items: List<Item>, override val loading: Boolean) : NextDeparture() {
            data class Item(val name: String, val duration: String, val isRealTime: Boolean)
        }

        /**
         * message is resolved to text only when drawn, through stringResource in ComposableItem.
         */
        data class Error(val message: StringResource, override val loading: Boolean) : NextDeparture()
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun ComposableItem(paddingValues: PaddingValues, fragment: NavigationFragment) {
        // collectAsState subscribes for as long as this item is composed, and until the first
        // emission departures is a fresh Shimmer. Passing a different flow instance restarts
        // collection from that initial value.
        val departures by nextDepartures.collectAsState(NextDeparture.Shimmer())
        // The whole card is the click target, and its handler is built from the fragment and this
        // widget. paddingValues is applied before fillMaxWidth, so the parent's spacing sits
        // outside the card.
        Card(
            onClick = FavoriteSchedulesWidgetComposableItemClosure(fragment, this),
            modifier = Modifier.padding(paddingValues).fillMaxWidth()
        ) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(start = 16.dp)) {
                    // The badge background comes from the color string converted with parseColor,
                    // which is given android.graphics.Color.BLACK. The resulting ARGB int is
                    // wrapped as a Compose Color, and the line name on it is always white.
                    Text(
                        text = lineName,
                        color = Color.White,
                        fontWeight = FontWeight.Medium,
                        modifier = Modifier
                            .background(Color(color.parseColor(android.graphics.Color.BLACK)), RoundedCornerShape(4.dp))
                            .padding(horizontal = 6.dp)
                    )
                    // weight(1f) lets the stop label take the width between badge and button, cut
                    // to one line so the button is never pushed out of the row.
                    Text(
                        text = stopLabel,
                        style = MaterialTheme.typography.subtitle1,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.weight(1f).padding(start = 8.dp)
                    )
                    // The button stays at the row's trailing edge because the weighted stop label
                    // before it absorbs all remaining width.
                    IconButton(
                        onClick = FavoriteSchedulesWidgetComposableItemClosure2x1x1x1(this@FavoriteSchedulesWidget, fragment),
                        content = `ComposableLambdas$FavoriteSchedulesWidgetKt`.`lambda-1`
                    )
                }
                // Copying departures into a local val lets the when smart-cast it to each subtype.
                // For example, a Data with five items draws three rows because of
                // take(MAX_DEPARTURES), while a Data with one item draws one.
                when (val state = departures) {
                    is NextDeparture.Shimmer -> NextDepartureRowItem(item = null)
                    is NextDeparture.Data -> state.items.take(MAX_DEPARTURES).forEach { NextDepartureRowItem(item = it) }
                    is NextDeparture.Error -> Text(
                        text = stringResource(state.message),
                        style = MaterialTheme.typography.caption,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                    )
                }
            }
        }
    }

    /**
     * Caps how many departure rows the card draws, however many the flow delivers.
     */
    private companion object {
        const val MAX_DEPARTURES = 3
    }
}
