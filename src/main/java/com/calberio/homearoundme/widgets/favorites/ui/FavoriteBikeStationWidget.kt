package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calberio.design.compose.ui.InstantTheme

@Preview
@Composable
fun FavoriteBikeStationWidgetPreview() {
    InstantTheme {
        // Sample data for the design preview only; the null and numeric arguments show a station
        // with no color set.
        FavoriteBikeStationWidget(
            favorite = StationBikeEntity("123-456", "myBike Station", null, 0, 1, 10),
            onMoreOptionsClicked = { _, _ -> },
            onFavoriteClicked = { _, _ -> },
            modifier = Modifier.padding(16.dp)
        )
    }
}
