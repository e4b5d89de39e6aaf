/*
 * Room data access for the seen_disruptions table: ids are observed as a Flow, inserted with
 * replacement, purged by expiry and filtered against a given list.
 */
package com.calberio.repository.core.data.transport.disruptions

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface DisruptionDao {

    @Query("SELECT id from seen_disruptions")
    fun getSeenDisruptionIds(): Flow<List<String>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun markDisruptionAsSeen(seenDisruption: SeenDisruption)

    /**
     * The comparison is strict, so a row expiring exactly at before is kept.
     */
    @Query("DELETE FROM seen_disruptions WHERE expires_on < :before")
    fun clearDisruptionsBefore(before: Long)

    @Query("SELECT id from seen_disruptions WHERE id IN (:disruptionIds)")
    suspend fun getSeenDisruptionsFromSet(disruptionIds: List<String>): List<String>
}
