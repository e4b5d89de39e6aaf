/*
 * Exposes the news feed as a Store4 store keyed by Unit, so it holds a single cached entry. Its
 * fetcher loads articles from RemoteHomeWidgetsDataSource, throws on an error result through
 * getOrThrow, and maps each response to a NewsFeed model.
 */
package com.calberio.repository.core.data.transport.home

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.result.getOrThrow
import com.calberio.model.core.data.newsfeed.NewsFeed
import com.calberio.webservice.core.data.newsfeed.NewsFeedResponse
import com.calberio.webservice.core.data.newsfeed.toModel
import kotlin.time.Duration.Companion.minutes

internal class DefaultHomeWidgetsRepository(
    private val remote: RemoteHomeWidgetsDataSource,
) : HomeWidgetsRepository {

    private val newsFeed: Store<Unit, List<NewsFeed>> = StoreBuilder
        .from<Unit, List<NewsFeed>>(
            Fetcher.of { _: Unit ->
                remote.getNewsFeed().getOrThrow().map(NewsFeedResponse::toModel)
            }
        )
        .cachePolicy(
            MemoryPolicy.builder<Unit, List<NewsFeed>>()
                .setExpireAfterWrite(3.minutes)
                .build()
        )
        .build()

    override fun getNewsFeed() = newsFeed
}
