/*
 * Shows a bottom-sheet list of home widgets with a clickable search card on top and, below it, a
 * lazy column built from the view model's section groups. Each group renders an optional header
 * row and then its sections: data sections, placeholder sections, or loading sections drawn
 * through the data-section renderer. The list state remembered during composition is kept in a
 * field so the sheet behaviour can call canScroll to decide whether the list or the sheet takes a
 * drag. Sections are fetched again on every resume after the first, and a click on the search card
 * either launches search or shows a toast.
 */
package com.calberio.homearoundme.ui.widgets

import android.widget.Toast
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.calberio.core.util.features.Search
import com.calberio.core.util.features.launchSearch
import com.calberio.core.util.hasFeature
import com.calberio.design.compose.ui.ComposeFragment
import com.calberio.design.compose.util.stringResource
import com.calberio.homearoundme.R
import com.calberio.homearoundme.util.behaviors.ComposeAwareAnchorBottomSheetBehaviour
import com.calberio.model.feature.homearoundme.DataSection
import com.calberio.model.feature.homearoundme.Header
import com.calberio.model.feature.homearoundme.LoadingSection
import com.calberio.model.feature.homearoundme.PlaceHolderSection
import com.calberio.model.feature.homearoundme.Section
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeWidgetsFragment : ComposeFragment(true),
    ComposeAwareAnchorBottomSheetBehaviour.ComposeScrollable {

    /**
     * Null until SetContent first composes, and then canScroll returns true because a null index
     * never equals 0.
     */
    private var listState: LazyListState? = null
    /**
     * Evaluated once, on the first search-card click; if the fragment has no context at that
     * moment, false is cached for the fragment's lifetime.
     */
    private val hasSearchFeature by lazy { context?.hasFeature(Search) ?: false }
    private val viewModel: HomeWidgetsViewModel by viewModel()
    /**
     * Lets onResume tell the initial resume apart from later ones.
     */
    private var firstOpen = true

    @Composable
    override fun SetContent() {
        // collectAsState recomposes this content each time the view model emits a new list of
        // section groups.
        val sections = viewModel.sections.collectAsState()
        // Stored in the field so canScroll, which runs outside composition, reads the same state
        // that the LazyColumn scrolls.
        listState = rememberLazyListState()
        HomeSheetContent(sections.value)
    }

    override fun onResume() {
        super.onResume()
        // The first resume skips the refresh
        if (firstOpen)
            firstOpen = false
        else
            viewModel.fetchData()
    }

    @Composable
    private fun HomeSheetContent(
        sections: List<Pair<Header?, List<Section>>>,
        modifier: Modifier = Modifier
    ) {
        ConstraintLayout(
            modifier = modifier.fillMaxSize()
        ) {
            // The list is pinned below the search card and stretched to the parent's remaining
            // edges through fillToConstraints in both dimensions.
            val (searchCard, list) = createRefs()
            SearchBar(searchCard)
            // The field has just been assigned in SetContent, so the rememberLazyListState
            // fallback only applies if it is still null.
            LazyColumn(
                state = listState ?: rememberLazyListState(),
                modifier = Modifier.constrainAs(list) {
                    top.linkTo(searchCard.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
            ) {
                // Groups and their sections are emitted in the order given, and a group without a
                // header contributes only its section items.
                sections.forEach { (header, headerSections) ->
                    header?.let { item { Header(it) } }
                    // A LoadingSection is wrapped in a new DataSection built from its items with
                    // false as the second argument, then drawn by the same renderer as real data.
                    headerSections.forEach { section ->
                        when (section) {
                            is DataSection -> dataSection(section)
                            is PlaceHolderSection -> placeholderSection(section)
                            is LoadingSection -> dataSection(DataSection(section.items, false))
                        }
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun ConstraintLayoutScope.SearchBar(searchCard: ConstrainedLayoutReference) {
        // The whole card is the click target and routes to onGoNowItemClick, with zero elevation
        // so it sits flat on the sheet.
        Card(
            elevation = 0.dp,
            backgroundColor = colorResource(R.color.search_field_background_color),
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .constrainAs(searchCard) { },
            onClick = this@HomeWidgetsFragment::onGoNowItemClick
        ) {
            `ComposableLambdas$HomeWidgetsFragmentKt`.lambda_1()
        }
    }

    @Composable
    private fun Header(header: Header, modifier: Modifier = Modifier) {
        // The same value is used for the horizontal and the vertical padding of the row.
        val topPadding = 8.dp
        Row(
            modifier = modifier
                .padding(topPadding, topPadding)
                .defaultMinSize(minHeight = 48.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon and its 8dp gap are added only when iconRes is set; otherwise the title
            // starts at the row's padding.
            header.iconRes?.let {
                Icon(
                    painterResource(id = it),
                    contentDescription = null,
                    tint = MaterialTheme.colors.onPrimary,
                )
                Spacer(modifier = Modifier.size(8.dp))
            }
            Text(
                stringResource(header.title),
                color = MaterialTheme.colors.onPrimary,
                fontSize = 18.sp,
                style = MaterialTheme.typography.h6,
            )
            // The weighted spacer takes all free width, pushing any action button to the row's
            // end.
            Spacer(Modifier.weight(1f))
            // The action's block receives this fragment, so it can act on it when the button is
            // pressed.
            header.action?.let { headerAction ->
                Button(onClick = { headerAction.block.invoke(this@HomeWidgetsFragment) },
                    modifier = Modifier
                        .defaultMinSize(minWidth = 78.dp), shape = RoundedCornerShape(24.dp)
                ) {
                    Text(stringResource(headerAction.name))
                }
            }
        }
    }

    private fun LazyListScope.dataSection(section: DataSection) {
        // When individualCards is false the items go through itemsIndexed; otherwise through items
        // by count. Either way, each element of section.items becomes one lazy item.
        if (!section.individualCards) {
            itemsIndexed(section.items) { index, _ ->
                HomeWidgetsFragmentDataSectionInlinedItemsIndexedDefaultClosure2(section.items, section, this@HomeWidgetsFragment)
                    .invoke(this, index)
            }
        } else {
            items(section.items.size) { index ->
                HomeWidgetsFragmentDataSectionInlinedItemsDefaultClosure2(section.items, this@HomeWidgetsFragment)
                    .invoke(this, index)
            }
        }
    }

    private fun LazyListScope.placeholderSection(section: PlaceHolderSection) {
        // The whole placeholder section occupies a single lazy item.
        item(content = HomeWidgetsFragmentPlaceholderSectionClosure(section))
    }

    private fun onGoNowItemClick() {
        if (hasSearchFeature)
            launchSearch()
        else {
            context?.apply {
                Toast.makeText(this, "App does not have search feature", Toast.LENGTH_SHORT).apply { show() }
            }
        }
        // Tracking runs on every click, whether search launched or the toast was shown.
        viewModel.sdkTagManager.track { }
    }

    // The list keeps the scroll unless its first item is the first one visible
    override fun canScroll(): Boolean {
        // For example, index 3 returns true, while index 0 returns false even if the first item is
        // partly scrolled off.
        return listState?.firstVisibleItemIndex != 0
    }
}
