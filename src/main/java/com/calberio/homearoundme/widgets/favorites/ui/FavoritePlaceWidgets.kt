/*
 * Provides the rows for favourite places: a set favourite, an offer to set one of the fixed HOME
 * and WORK slots, and a recent place. Each is a thin wrapper over HomeWidgetRow, with a preview
 * for each. The set and recent rows make their whole surface clickable. The unset row adds no
 * click handler and routes its only action through the row's custom action label.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.ui.res.colorResource
import com.calberio.design.compose.homewidgets.HomeWidgetRow
import com.calberio.homearoundme.widgets.favorites.R
import com.calberio.model.core.data.type.StringResource

import com.calberio.design.compose.ui.InstantTheme

@Preview
@Composable
fun FavoritePreview() {
    InstantTheme {
        // Passing null shows the empty state: an empty title and no icon, icon colour or subtitle.
        FavoritePlaceWidget(
            null, {}, {}, Modifier.padding(16.dp)
        )
    }
}

@Preview
@Composable
fun UnsetFavoritePreview() {
    InstantTheme {
        UnsetFavoritePlaceWidget(
            favoriteName = FavoriteName.HOME, onSelectFavoriteClicked = { }, modifier = Modifier.padding(16.dp)
        )
    }
}

@Preview
@Composable
fun RecentPreview() {
    InstantTheme {
        RecentUiItem("", "", {}, Modifier.padding(16.dp))
    }
}

/**
 * The favourite places offered when no favourite is set yet.
 */
enum class FavoriteName(@StringRes val titleRes: Int, @DrawableRes val iconRes: Int) {
    HOME(R.string.home, R.drawable.ic_fav_home),
    WORK(R.string.work, R.drawable.ic_fav_work)
}

/**
 * Row of a favourite place; a null favourite draws an empty row.
 */
@Composable
fun FavoritePlaceWidget(
    favorite: Favorite?,
    onFavoriteClicked: () -> Unit,
    onMoreOptionsClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Every field is read through favorite?, so a null favourite gives an empty title and a null
    // icon, colour and subtitle. A set favourite with a null colorRes also gets a null icon colour
    // here, unlike Favorite's own row, which falls back to the theme colour.
    HomeWidgetRow(
        title = StringResource(favorite?.title.orEmpty()),
        leftIconRes = favorite?.iconRes,
        leftIconColor = favorite?.colorRes?.let { colorResource(it) },
        modifier = modifier.clickable { onFavoriteClicked() },
        subTitle = favorite?.description?.let { StringResource(it) },
        onMoreOptionsClicked = onMoreOptionsClicked
    )
}

/**
 * Row offering to set the given favourite place.
 */
@Composable
fun UnsetFavoritePlaceWidget(
    favoriteName: FavoriteName,
    onSelectFavoriteClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The only action is the add label. The icon colour is one fixed resource shared by both
    // slots.
    HomeWidgetRow(
        title = StringResource(favoriteName.titleRes),
        leftIconRes = favoriteName.iconRes,
        leftIconColor = colorResource(R.color.home_button_color),
        modifier = modifier,
        customActionName = StringResource(R.string.home_bottom_sheet_favorite_place_add),
        onCustomActionClicked = onSelectFavoriteClicked
    )
}

/**
 * Row of a recent place.
 */
@Composable
fun RecentUiItem(
    title: String,
    description: String,
    onRecentClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Every recent row uses the same clock icon and colour; only the title and description vary.
    HomeWidgetRow(
        title = StringResource(title),
        leftIconRes = R.drawable.ic_history_clock,
        leftIconColor = colorResource(R.color.recent_item_bottomsheet),
        modifier = modifier.clickable { onRecentClicked() },
        subTitle = StringResource(description)
    )
}
