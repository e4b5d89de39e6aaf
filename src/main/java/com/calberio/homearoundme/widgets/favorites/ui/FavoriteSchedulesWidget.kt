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

// A null item is rendered as a loading placeholder
@Composable
internal fun NextDepartureRowItem(
    item: FavoriteSchedulesWidget.NextDeparture.Data.Item?,
) {
    // Top alignment keeps the duration level with the first line of a two-line name.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1 lets the name take the remaining width so the duration stays at the end; long
        // names wrap to two lines, then ellipsize.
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
        // While loading, the duration is empty and a 48dp minimum width keeps the placeholder
        // visible; only real-time items are shown in green.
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
 * Both previews render the null item, so they show only the loading placeholder state.
 */
@Preview
@Composable
fun FavoriteSchedulesWidgetPreview() {
    InstantTheme {
        NextDepartureRowItem(item = null)
    }
}

@Preview
@Composable
fun NextDepartureRowItemPreview() {
    InstantTheme {
        NextDepartureRowItem(item = null)
    }
}
