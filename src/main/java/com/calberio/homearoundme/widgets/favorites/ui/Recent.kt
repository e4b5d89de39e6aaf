/*
 * Draws a recent-history entry on the home screen as a single HomeWidgetRow with a clock icon, the
 * title and the description. Tapping the row calls onRecentItemClicked, and the row's more-options
 * action calls onMoreOptionsClicked, each given the current NavigationFragment.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.calberio.design.compose.homewidgets.HomeWidgetRow
import com.calberio.homearoundme.widgets.favorites.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment

/**
 * As a data class, equality also compares the two lambdas by reference, so two entries with equal
 * text but different callback instances are not equal.
 */
@Immutable
data class Recent(
    val id: String,
    val title: String,
    val description: String,
    val onRecentItemClicked: (fragment: NavigationFragment) -> Unit,
    val onMoreOptionsClicked: (fragment: NavigationFragment) -> Unit
) : WidgetItem() {

    @Composable
    override fun ComposableItem(
        paddingValues: PaddingValues,
        fragment: NavigationFragment
    ) {

        val imageResource = R.drawable.ic_history_clock
        val color = colorResource(id = R.color.recent_item_bottomsheet)
        // The plain strings are wrapped in StringResource so they can be passed as the row's title
        // and subTitle.
        val titleResource = StringResource(title)
        val descriptionResource = StringResource(description)


        // padding comes before clickable in the modifier chain, so the outer paddingValues area
        // does not respond to taps and only the row inside it does.
        HomeWidgetRow(
            title = titleResource,
            leftIconRes = imageResource,
            leftIconColor = color,
            modifier = Modifier
                .padding(paddingValues)
                .clickable { onRecentItemClicked(fragment) },
            subTitle = descriptionResource,
            onMoreOptionsClicked = { onMoreOptionsClicked(fragment) }
        )
    }
}
