/*
 * Renders a swipeable row of news cards with a dot indicator underneath, as one widget item.
 * ComposableItem builds one pager page per News entry and wraps each in a clickable Card that
 * passes the host fragment to that entry's own callback. A single remembered pager state is shared
 * by the pager and the indicator, so the highlighted dot follows the visible page.
 */
package com.calberio.homearoundme.widgets.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment

data class NewsFeedWidget(
    val news: List<News>
) : WidgetItem() {

    /**
     * The click action receives the NavigationFragment that was given to ComposableItem.
     */
    data class News(
        val imageUrl: String,
        val title: String,
        val subTitle: String,
        val description: String,
        val onNewsClicked: ((fragment: NavigationFragment) -> Unit)
    )

    @OptIn(ExperimentalPagerApi::class, ExperimentalMaterialApi::class)
    @Composable
    override fun ComposableItem(paddingValues: PaddingValues, fragment: NavigationFragment) {
        Column(Modifier.fillMaxWidth()) {
            // Both the pager and the indicator must use this one state, or they would fall out of
            // sync.
            val pagerState = rememberPagerState()

            // There is one page per entry, so an empty list shows no pages. Only the first card
            // has no start padding; for example, index 0 gets 0dp and index 2 gets 16dp, which
            // leaves a gap between cards.
            HorizontalPager(
                // Specify the count
                count = news.size,
                contentPadding = PaddingValues(
                    start = 22.dp,
                    end = 38.dp,
                ),
                verticalAlignment = Alignment.Top,
                state = pagerState,
            ) { index ->
                news[index].let { item ->
                    Card(
                        onClick = { item.onNewsClicked(fragment) },
                        modifier = Modifier
                            .padding(start= if(index != 0) 16.dp else 0.dp, bottom = 16.dp)
                            .fillMaxWidth(),
                    ) {
                        NewsFeedWidgetComposableItemClosure1x1x2(item)
                    }
                }
            }

            // The indicator is centred under the pager and uses onPrimary for the active dot.
            HorizontalPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(8.dp),
                activeColor = MaterialTheme.colors.onPrimary
            )
        }
    }
}
