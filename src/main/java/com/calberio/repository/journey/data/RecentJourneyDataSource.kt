/*
 * Wraps the recent-journey DAO so callers only see JourneyItem: saves convert through
 * toRecentJourneyDb, reads convert each row back through toJourneyItem, and deletes pass the uuid
 * straight through. The Flow variant re-maps the whole list on every emission.
 */
package com.calberio.repository.journey.data

import com.calberio.repository.journey.data.dao.RecentJourneyDao
import com.calberio.repository.journey.data.dao.toJourneyItem
import com.calberio.repository.journey.data.dao.toRecentJourneyDb
import com.calberio.repository.journey.data.model.JourneyItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RecentJourneyDataSource(private val recentJourneyDao: RecentJourneyDao) {

    suspend fun saveJourney(journey: JourneyItem) {
        recentJourneyDao.insert(journey.toRecentJourneyDb())
    }

    suspend fun getRecentJourneys(): List<JourneyItem> =
        recentJourneyDao.selectAll().map { it.toJourneyItem() }

    fun getRecentJourneysAsFlow(): Flow<List<JourneyItem>> =
        recentJourneyDao.selectAllAsFlow().map { list -> list.map { item -> item.toJourneyItem() } }

    /**
     * Returns null when no row has that uuid, because the safe call then skips the conversion.
     */
    suspend fun getRecentJourney(uuid: String): JourneyItem? =
        recentJourneyDao.selectByUUID(uuid)?.toJourneyItem()

    suspend fun deleteRecentJourney(uuid: String) {
        recentJourneyDao.deleteRecentJourneyItemByUuid(uuid)
    }

    suspend fun deleteRecentJourneys() {
        recentJourneyDao.deleteRecentJourneys()
    }
}
