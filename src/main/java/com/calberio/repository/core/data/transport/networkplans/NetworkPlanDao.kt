/*
 * Room queries on network_plans. Rows can be read as a list or as a Flow that emits again when the
 * table changes, and are looked up by their link.
 */
package com.calberio.repository.core.data.transport.networkplans

import androidx.annotation.RestrictTo
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters
import kotlinx.coroutines.flow.Flow

@Dao
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface NetworkPlanDao {
    @Query("SELECT * FROM network_plans")
    fun all(): List<PlanEntity>

    @Query("SELECT * FROM network_plans")
    fun allStream(): Flow<List<PlanEntity>>

    /**
     * Returns null when no row has this link, and only the first row if the link repeats.
     */
    @Query("SELECT * FROM network_plans WHERE link = :url LIMIT 1")
    fun get(url: String): PlanEntity?

    @Query("DELETE FROM network_plans")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: PlanEntity)

    @Delete
    fun delete(entity: PlanEntity)

    /**
     * Changes nothing when no row has this link.
     */
    @TypeConverters
    @Query("UPDATE network_plans SET lastSavedTimestamp = :lastTimestamp WHERE link = :url")
    fun updateLastSaved(url: String, lastTimestamp: Long)
}
