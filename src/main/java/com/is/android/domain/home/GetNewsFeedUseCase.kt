/*
 * Builds the NEWS_FEED home panel from the repository's news feed. invoke streams the feed from
 * Store, turns each item into a news entry whose click opens its link with an ACTION_VIEW intent,
 * and wraps all entries in a single NewsFeedWidget inside one DataSection.
 */
package com.`is`.android.domain.home

import android.content.Intent
import android.net.Uri
import com.dropbox.android.external.store4.StoreRequest
import com.calberio.homearoundme.widgets.ui.NewsFeedWidget
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.core.data.newsfeed.NewsFeed
import com.calberio.model.feature.homearoundme.DataSection
import com.calberio.model.feature.homearoundme.Section
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.repository.core.data.transport.home.HomeWidgetsRepository
import com.`is`.android.sharedextensions.emitOnlyData
import com.`is`.android.sharedextensions.mapData
import kotlinx.coroutines.flow.Flow

class GetNewsFeedUseCase(private val repository: HomeWidgetsRepository) : WidgetDataProvider {

    override val provides: HomePanelsV2
        get() = HomePanelsV2.NEWS_FEED

    /**
     * Store's cached request with refresh set to false serves cached data when it has any, rather
     * than forcing a fresh fetch.
     */
    override fun invoke(): Flow<Section> = repository.getNewsFeed().stream(StoreRequest.cached(Unit, false)).mapData {
        val newsList = mutableListOf<NewsFeedWidget.News>()

        it.forEach {
            // An item that throws while being converted is logged and left out, and the rest are
            // still shown; for example, five items with one failing give a widget of four.
            try {
                newsList += it.run {
                    NewsFeedWidget.News(
                        imageUrl, title, subTitle, description,
                    ) { fragment ->
                        fragment.activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)))
                    }
                }
            } catch (e: Exception) {
                Timber.parser(NewsFeed::class.simpleName ?: "Unknown", it, e)
            }
        }

        DataSection(items = listOf(NewsFeedWidget(newsList)), individualCards = true)
    }.emitOnlyData()
}
