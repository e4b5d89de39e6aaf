/*
 * Room access to the FavoriteJourney table keyed by uuid: one-shot and Flow reads, single lookup,
 * replace-on-conflict insert, delete by uuid or all, and an in-place journey update.
 */
package com.calberio.repository.journey.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteJourneyDao {
    @Query("SELECT * FROM FavoriteJourney")
    suspend fun selectAll(): List<FavoriteJourneyDb>

    @Query("SELECT * FROM FavoriteJourney")
    fun selectAllAsFlow(): Flow<List<FavoriteJourneyDb>>

    @Query("SELECT * FROM FavoriteJourney where uuid = :uuid")
    suspend fun selectByUUID(uuid: String): FavoriteJourneyDb?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(favoriteJourney: FavoriteJourneyDb)

    @Query("DELETE FROM FavoriteJourney WHERE uuid = :uuid")
    suspend fun deleteFavoriteJourneyItemByUuid(uuid: String)

    /**
     * Changes only the journey column and has no effect when no row has that uuid.
     */
    @Query("UPDATE FavoriteJourney SET journey = :journey WHERE uuid =:uuid")
    suspend fun updateJourney(uuid: String, journey: String)

    @Query("DELETE FROM FavoriteJourney")
    suspend fun deleteAll()
}
