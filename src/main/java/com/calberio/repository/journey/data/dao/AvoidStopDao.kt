/*
 * Suspend Room access to the AvoidStop table: list all rows, insert with REPLACE so an existing id
 * is overwritten, and delete by id.
 */
package com.calberio.repository.journey.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AvoidStopDao {
    @Query("SELECT * FROM AvoidStop")
    suspend fun selectAll(): List<AvoidStopDb>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(avoidLine: AvoidStopDb)

    @Query("DELETE FROM AvoidStop WHERE id = :id")
    suspend fun deleteAvoidItemById(id: String)
}
