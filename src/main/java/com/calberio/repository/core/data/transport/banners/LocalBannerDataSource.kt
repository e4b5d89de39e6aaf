/*
 * Keeps the current active banners in memory as a state flow and uses the database only for the
 * ids of dismissed banners. Insert replaces the whole list with the given banners minus any
 * dismissed id. Dismiss records the id and drops it from the current list.
 */
package com.calberio.repository.core.data.transport.banners

import com.calberio.model.core.data.transport.Banner
import com.calberio.repository.core.data.transport.TransportDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class LocalBannerDataSource(private val database: TransportDatabase) {

    private val activeBanners: MutableStateFlow<List<Banner>> = MutableStateFlow(emptyList())

    fun getActiveBanners(): Flow<List<Banner>> = activeBanners

    suspend fun insert(items: List<Banner>) = withContext(Dispatchers.IO){
        val ignoredBannersDao = database.ignoredBannersDao()
        val ignoredBannersIds = ignoredBannersDao.ignored
        activeBanners.value = items.filterNot{ it.id in ignoredBannersIds }
    }

    fun clear() {
        activeBanners.value = emptyList()
    }

    suspend fun dismiss(bannerId: String) = withContext(Dispatchers.IO){
        // Recording the id before filtering means later inserts of the same banner keep it
        // filtered out.
        database.ignoredBannersDao().insert(IgnoredBanner(bannerId))
        activeBanners.value = activeBanners.value.filter { it.id != bannerId }
    }

}
