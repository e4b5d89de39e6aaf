/*
 * Room access to stored tags: tags and their content rows are inserted separately, read back
 * together, and deleted by tag id.
 */
package com.calberio.repository.bicollector.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.calberio.repository.bicollector.models.BIContentEntity
import com.calberio.repository.bicollector.models.BITagEntity
import com.calberio.repository.bicollector.models.BITagWithContentEntity

@Dao
abstract class BIDao {
    @Insert
    abstract fun insert(biContentEntities: List<BIContentEntity>)

    /**
     * Returns the row id Room assigns to the inserted tag.
     */
    @Insert
    abstract fun insertBITagEntity(biTagEntity: BITagEntity): Long

    @Query("DELETE FROM biTag WHERE biTagId IN (:ids)")
    abstract fun deleteAll(ids: List<Long>)

    /**
     * There is no ORDER BY, so SQLite decides which rows fall within the limit.
     */
    @Transaction
    @Query("SELECT * FROM biTag LIMIT :limit")
    abstract fun getAll(limit: Int): List<BITagWithContentEntity>
}
