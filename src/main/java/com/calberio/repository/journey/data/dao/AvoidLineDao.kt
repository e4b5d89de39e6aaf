/*
 * Room access to the AvoidLine table. The calls are blocking rather than suspend, and insert uses
 * REPLACE, so saving an existing id overwrites that row.
 */
package com.calberio.repository.journey.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AvoidLineDao {
    @Query("SELECT * FROM AvoidLine")
    fun selectAll(): List<AvoidLineDb>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(avoidLine: AvoidLineDb)

    @Query("DELETE FROM AvoidLine WHERE id = :id")
    fun deleteAvoidItemById(id: String)
}
