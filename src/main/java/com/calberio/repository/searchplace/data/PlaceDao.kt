/*
 * Room access to the place table: a one-shot read and an observable read of every row, a replacing
 * insert, and deletes by id or of all rows.
 */
package com.calberio.repository.searchplace.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calberio.repository.searchplace.data.model.PlaceEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PlaceDao {

    @Query(
        """
        SELECT * FROM place
    """
    )
    fun selectAll(): List<PlaceEntity>

    @Query(
        """
        SELECT * FROM place
    """
    )
    fun selectAllAsFlow(): Flow<List<PlaceEntity>>

    /**
     * A row with a conflicting key replaces the stored one, and the returned Long is the inserted
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(place: PlaceEntity): Long

    @Query(
        """
        DELETE FROM place WHERE id = :id
    """
    )
    /**
     * Returns the number of deleted rows, which the local data source checks against 1.
     */
    fun deleteByPlaceId(id: String): Int

    @Query(
        """
        DELETE FROM place
    """
    )
    fun deleteAll()
}
