/*
 * Wraps the favorite-journey DAO, converting JourneyItem to database rows on writes and rows back
 * to JourneyItem on reads, either as one-off suspend queries or as a Flow that re-maps each
 * emitted list.
 */
package com.calberio.repository.journey.data

import com.calberio.repository.journey.data.dao.FavoriteJourneyDao
import com.calberio.repository.journey.data.dao.toFavoriteJourneyDb
import com.calberio.repository.journey.data.dao.toJourneyItem
import com.calberio.repository.journey.data.model.JourneyItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FavoriteJourneyDataSource(
    private val favoriteJourneyDao: FavoriteJourneyDao
) {
    suspend fun saveJourney(item: JourneyItem) {
        favoriteJourneyDao.insert(item.toFavoriteJourneyDb())
    }

    /**
     * Only the uuid and journey are passed, so no other field of item is written here.
     */
    suspend fun updateJourney(item: JourneyItem) {
        favoriteJourneyDao.updateJourney(item.uuid, item.journey)
    }

    suspend fun getAllFavoriteJourney(): List<JourneyItem> {
        return favoriteJourneyDao.selectAll().map { it.toJourneyItem() }
    }

    fun getAllFavoriteJourneyAsFlow(): Flow<List<JourneyItem>> {
        return favoriteJourneyDao.selectAllAsFlow().map { list -> list.map { it.toJourneyItem() } }
    }

    /**
     * Returns null when the DAO finds no row for the uuid, rather than throwing.
     */
    suspend fun getFavoriteJourney(uuid: String): JourneyItem? {
        val item = favoriteJourneyDao.selectByUUID(uuid)
        return item?.toJourneyItem()
    }

    suspend fun deleteFavoriteJourney(uuid: String) {
        favoriteJourneyDao.deleteFavoriteJourneyItemByUuid(uuid)
    }

    suspend fun deleteAll() {
        favoriteJourneyDao.deleteAll()
    }
}
