/*
 * Draws a favourite journey in two forms: a WidgetItem card holding the start, end, optional date
 * and per-mode line items, or a plain row built from a RoadmapEntity. Tapping the card launches
 * the stored onFavoriteClicked in the fragment's lifecycle scope. The card's content is built with
 * this widget and the fragment, then invoked at once inside a ConstraintLayout. ModeLineItem
 * groups the lines of one transport mode with an optional distance.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.clickable
import com.calberio.design.compose.homewidgets.HomeWidgetRow
import com.calberio.model.core.data.type.StringResource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calberio.design.compose.ui.InstantTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.calberio.core.data.view.DisruptionCategory
import com.calberio.core.data.view.DisruptionCriticity
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.launch

@Preview
@Composable
fun FavoriteRoadmapWidgetPreview() {
    InstantTheme {
        // This call resolves to the top-level composable through its named arguments.
        FavoriteRoadmapWidget(
            RoadmapEntity("Paris Gare du Nord", "Paris Gare de Lyon"),
            onFavoriteClicked = { _, _ -> },
            onMoreOptionsClicked = { _, _ -> },
            modifier = Modifier.padding(16.dp)
        )
    }
}

data class FavoriteRoadmapWidget(
    val from: String,
    val to: String,
    val date: String?,
    val lineModeItems: List<ModeLineItem>,
    val onFavoriteClicked: (NavigationFragment) -> Unit,
    val onMoreActionFavoriteClicked: (NavigationFragment) -> Unit
) : WidgetItem() {

    data class ModeLineItem(val mode: Modes, val lines: List<Line>, val distance: String? = null) {
        /**
         * Colours and the icon are given as strings, not resources. Both disruption fields default
         * to null.
         */
        data class Line(
            val lineColor: String,
            val lineTextColor: String,
            val lineNumber: String,
            val lineIconName: String,
            val disruptionCategory: DisruptionCategory? = null,
            val disruptionCriticity: DisruptionCriticity? = null
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun ComposableItem(
        paddingValues: PaddingValues,
        fragment: NavigationFragment
    ) {
        // Launching in fragment.lifecycleScope ties the callback to the fragment's lifecycle: once
        // that scope is cancelled, a tap no longer runs it.
        Card(
            modifier = Modifier.padding(paddingValues),
            onClick = {
                fragment.lifecycleScope.launch {
                    onFavoriteClicked(fragment)
                }
            }
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
            ) {
                // The body gets the ConstraintLayout scope, a zero, an empty lambda, this widget,
                // another zero and the fragment, and is invoked on every composition of this
                // content.
                FavoriteRoadmapWidgetComposableItemInvokeInlinedConstraintLayoutClosure2x2(
                    this, 0, {}, this@FavoriteRoadmapWidget, 0, fragment
                ).invoke()
            }
        }
    }

}

/**
 * A favourite journey as the roadmap row shows it: where it starts and where it ends.
 */
data class RoadmapEntity(val from: String, val to: String)

/**
 * Row of a favourite journey; both callbacks receive its start and end.
 */
@Composable
fun FavoriteRoadmapWidget(
    roadmap: RoadmapEntity,
    onFavoriteClicked: (String, String) -> Unit,
    onMoreOptionsClicked: (String, String) -> Unit,
    modifier: Modifier = Modifier
) {
    /**
     * The start is the title and the end is the subtitle. Both callbacks receive (from, to) in
     * that order.
     */
    HomeWidgetRow(
        title = StringResource(roadmap.from),
        modifier = modifier.clickable { onFavoriteClicked(roadmap.from, roadmap.to) },
        subTitle = StringResource(roadmap.to),
        onMoreOptionsClicked = { onMoreOptionsClicked(roadmap.from, roadmap.to) }
    )
}
