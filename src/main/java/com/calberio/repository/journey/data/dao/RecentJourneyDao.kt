/*
 * Room data access for the RecentJourney table: insert a row, read all rows once or as a stream,
 * look one up by uuid, and delete one or all rows.
 */
package com.calberio.repository.journey.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface RecentJourneyDao {
    /**
     * When a row with the same uuid already exists, it is left untouched and the new one is
     * dropped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(recentJourney: RecentJourneyDb)

    @Query("SELECT * from RecentJourney")
    fun selectAllAsFlow(): Flow<List<RecentJourneyDb>>

    @Query("SELECT * from RecentJourney")
    suspend fun selectAll(): List<RecentJourneyDb>

    @Query("DELETE FROM RecentJourney WHERE uuid = :uuid")
    suspend fun deleteRecentJourneyItemByUuid(uuid: String)

    @Query("DELETE FROM RecentJourney")
    suspend fun deleteRecentJourneys()

    @Query("SELECT * from RecentJourney WHERE uuid = :uuid")
    suspend fun selectByUUID(uuid: String): RecentJourneyDb?
}
