package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calberio.design.compose.ui.InstantTheme

@Preview
@Composable
fun FavoriteRoadmapWidgetPreview() {
    InstantTheme {
        // Two station names give a sample origin and destination; the callbacks do nothing in
        // preview.
        FavoriteRoadmapWidget(
            RoadmapEntity("Paris Gare du Nord", "Paris Gare de Lyon"),
            onFavoriteClicked = { _, _ -> },
            onMoreOptionsClicked = { _, _ -> },
            modifier = Modifier.padding(16.dp)
        )
    }
}
