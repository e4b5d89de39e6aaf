/*
 * Draws a favourite bike station in two forms. One is a WidgetItem card that collects a flow of
 * information entries and lays its content out in a ConstraintLayout. The other is a plain row
 * built from a StationBikeEntity, with free bikes over capacity as its subtitle. In the card, a
 * tap runs a callable object built from the fragment and the widget, and the layout body is built
 * with the collected state and list size and then invoked at once. InformationBlock draws one
 * entry and shows fading placeholder bars in place of text while that entry is null.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.clickable
import com.calberio.design.compose.homewidgets.HomeWidgetRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calberio.design.compose.ui.InstantTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.fade
import com.google.accompanist.placeholder.material.placeholder
import com.calberio.design.compose.util.colorResource
import com.calberio.design.compose.util.stringResource
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.flow.Flow

@Preview
@Composable
fun FavoriteBikeStationWidgetPreview() {
    InstantTheme {
        // This call resolves to the top-level composable rather than the data-class constructor,
        // because its named arguments match that function's parameters.
        FavoriteBikeStationWidget(
            favorite = StationBikeEntity("123-456", "myBike Station", null, 0, 1, 10),
            onMoreOptionsClicked = { _, _ -> },
            onFavoriteClicked = { _, _ -> },
            modifier = Modifier.padding(16.dp)
        )
    }
}

/**
 * Card form of a favourite station. Data-class equality also compares the flow and both callbacks,
 * so it depends on those objects' own equals.
 */
data class FavoriteBikeStationWidget(
    val title: String,
    val subtitle: StringResource,
    val iconUrl: String,
    val description: String,
    val information: Flow<List<Information?>>,
    val onFavoriteClicked: (fragment: NavigationFragment) -> Unit,
    val onMoreActionClicked: (fragment: NavigationFragment) -> Unit
) : WidgetItem() {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun ComposableItem(paddingValues: PaddingValues, fragment: NavigationFragment) {
        // collectAsState starts from an empty list, so there are no entries until the flow emits.
        // Both the State object and its delegated value are kept so each can be passed on below.
        val informationListState = information.collectAsState(emptyList())
        val informationList by informationListState

        // Card invokes this object on tap; it is built from the fragment and this widget rather
        // than written as a lambda literal.
        Card(
            onClick = FavoriteBikeStationWidgetComposableItemClosure(fragment, this),
            modifier = Modifier.padding(paddingValues)
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
            ) {
                // The body gets the ConstraintLayout scope, a zero, an empty lambda, this widget,
                // the collected State, the current list size and the fragment, and is invoked
                // straight away. Reading informationList here subscribes this content to the
                // state, so each emission recomposes it and rebuilds the body.
                FavoriteBikeStationWidgetComposableItemInvokeInlinedConstraintLayoutClosure2x2(
                    this, 0, {}, this@FavoriteBikeStationWidget, informationListState, informationList.size, fragment
                ).invoke()
            }
        }
    }

    /**
     * Draws one entry as a faded caption title above a medium-weight value, 2 dp apart. Every
     * entry except index 0 gets a 24 dp spacer before it. A null entry renders empty strings with
     * fade placeholders on both lines, so it still takes up space.
     */
    @Composable
    @OptIn(ExperimentalMaterialApi::class)
    internal fun InformationBlock(
        information: Information?,
        index: Int
    ) {
        if (index != 0) Spacer(modifier = Modifier.size(24.dp))
        Column {
            Text(
                text = information?.title?.let { stringResource(it) } ?: "",
                modifier = Modifier
                    .alpha(alpha = 0.5F)
                    .placeholder(
                        visible = information == null,
                        highlight = PlaceholderHighlight.fade()
                    ),
                style = MaterialTheme.typography.caption
            )
            Spacer(modifier = Modifier.size(2.dp))
            // Color.Unspecified is used only for a null entry, letting the text style decide the
            // colour. A present entry always supplies its ColorResource.
            Text(
                text = information?.value?.let { stringResource(it) } ?: "",
                modifier = Modifier
                    .placeholder(
                        visible = information == null,
                        highlight = PlaceholderHighlight.fade()
                    ),
                style = MaterialTheme.typography.caption,
                fontWeight = FontWeight.Medium,
                color = information?.color?.let { colorResource(it) } ?: Color.Unspecified,
            )
        }
    }


    /**
     * One titled value with its colour. All three fields are resources that are resolved only when
     * drawn.
     */
    data class Information(
        val title: StringResource,
        val value: StringResource,
        val color: ColorResource,
    )
}

/**
 * A favourite bike station as the station row shows it: its id, name, brand colour and counts of
 * free bikes, free docks and capacity.
 */
data class StationBikeEntity(
    val id: String,
    val name: String,
    val color: String?,
    val availableBikes: Int,
    val availableDocks: Int,
    val capacity: Int
)

/**
 * Row of a favourite bike station; both callbacks receive the station id and name.
 */
@Composable
fun FavoriteBikeStationWidget(
    favorite: StationBikeEntity,
    onMoreOptionsClicked: (String, String) -> Unit,
    onFavoriteClicked: (String, String) -> Unit,
    modifier: Modifier = Modifier
) {
    /**
     * The subtitle is free bikes over capacity. For example, the preview's 0 bikes at a capacity
     * of 10 reads "0 / 10".
     */
    HomeWidgetRow(
        title = StringResource(favorite.name),
        modifier = modifier.clickable { onFavoriteClicked(favorite.id, favorite.name) },
        subTitle = StringResource("${favorite.availableBikes} / ${favorite.capacity}"),
        onMoreOptionsClicked = { onMoreOptionsClicked(favorite.id, favorite.name) }
    )
}
