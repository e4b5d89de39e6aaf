/*
 * Contract exposing the news feed as a Store keyed by Unit, holding one list of NewsFeed items.
 */
package com.calberio.repository.core.data.transport.home

import com.dropbox.android.external.store4.Store
import com.calberio.model.core.data.newsfeed.NewsFeed

interface HomeWidgetsRepository {

    fun getNewsFeed(): Store<Unit, List<NewsFeed>>
}
