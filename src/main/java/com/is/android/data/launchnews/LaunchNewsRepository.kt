/*
 * Keeps the news from the first successful remote load in memory and serves the first valid item
 * from it. A failed load leaves the cache null, so the next call tries the network again.
 */
package com.`is`.android.data.launchnews

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.`is`.android.data.launchnews.datasource.LaunchNewsManager
import com.`is`.android.data.launchnews.model.LaunchNews
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LaunchNewsRepository : KoinComponent {

    var news: List<LaunchNews>? = null
        private set

    private val remoteDataSource: LaunchNewsRemoteDataSource by inject()

    /**
     * Returns the picture of the first valid news, or null when loading fails or no news
     * qualifies.
     */
    suspend fun hasNewsImage(): String? {
        return firstValidNews()?.picture
    }

    suspend fun firstValidNews(): LaunchNews? {
        // Already loaded news are used as they are, without reloading
        news?.let { return LaunchNewsManager.getFirstValidNews(it) }
        val result = load()
        val loaded = if (result is Result.Success) result.data else null
        return loaded?.let { LaunchNewsManager.getFirstValidNews(it) }
    }

    private suspend fun load(): Result<List<LaunchNews>> {
        val news = remoteDataSource.loadNews()
        if (news is Result.Success) {
            this.news = news.data
        } else if (news is Result.Error) {
            // Logs the wrapped cause and message, and the error is still returned to the caller.
            Timber.w(news.exception.cause, news.exception.localizedMessage)
        }
        return news
    }


}
