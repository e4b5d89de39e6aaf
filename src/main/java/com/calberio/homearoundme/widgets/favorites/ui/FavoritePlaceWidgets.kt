package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calberio.design.compose.ui.InstantTheme

@Preview
@Composable
fun FavoritePreview() {
    InstantTheme {
        // A null favorite previews the empty state, and the no-op lambdas stand in for click
        // handlers.
        FavoritePlaceWidget(
            null, {}, {}, Modifier.padding(16.dp)
        )
    }
}

@Preview
@Composable
fun UnsetFavoritePreview() {
    InstantTheme {
        // Shows the prompt for a favorite slot that has not been set yet, using HOME as the
        // example.
        UnsetFavoritePlaceWidget(
            favoriteName = FavoriteName.HOME, onSelectFavoriteClicked = { }, modifier = Modifier.padding(16.dp)
        )
    }
}

@Preview
@Composable
fun RecentPreview() {
    InstantTheme {
        // Empty strings preview the row layout with no text.
        RecentUiItem("", "", {}, Modifier.padding(16.dp))
    }
}
