/*
 * Room data access for the favourite schedules: a bulk delete, a delete by id, order updates and
 * reads, and reads of every row sorted ascending by its `order` column, either once or as streams.
 * To add a schedule at the end, a caller reads getMaxOrderValue and stores the row with that
 * order; with orders 0, 1 and 4 stored it gives 5. The LiveData and Flow reads run the query again
 * and emit whenever the table changes, so writes through this DAO reach observers without extra
 * calls.
 */
package com.`is`.android.favorites.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import kotlinx.coroutines.flow.Flow

/**
 * The favourite schedules, in the `schedules` table keyed by favoriteId. The queries are the ones
 * FavoriteScheduleDao_Impl runs; the inherited BaseDao writes replace a row with the same key.
 */
@Dao
abstract class FavoriteScheduleDao : BaseDao<FavoriteSchedule>() {

    /**
     * Returns how many rows were removed, so 0 on an empty table.
     */
    @Query(value = "DELETE FROM schedules")
    abstract override fun deleteAll(): Int

    /**
     * An id with no row removes nothing, and no count is returned to tell the caller.
     */
    @Query(value = "DELETE FROM schedules WHERE favoriteId = :favoriteId")
    abstract fun deleteById(favoriteId: String)

    /**
     * Moves one schedule to [order]; the number of rows changed is returned (0 for an unknown id).
     */
    @Query(value = "UPDATE schedules SET `order` = :order WHERE favoriteId == :favoriteId ")
    abstract fun updateOrderValue(favoriteId: String, order: Int): Int

    /**
     * Returns the number of rows changed: 1 for a stored favoriteId, 0 for an unknown one.
     */
    @Query(value = "UPDATE schedules SET `order` = :order WHERE favoriteId = :favoriteId")
    abstract fun updateOrder(favoriteId: String, order: Int): Int

    /**
     * Index 0 of the emitted list is the schedule with the lowest order.
     */
    @Query(value = "SELECT * FROM schedules ORDER BY `order`")
    abstract fun fetchAllLive(): LiveData<List<FavoriteSchedule>>

    /**
     * Coroutine form of fetchAllLive: it emits a freshly sorted list on each change to the table.
     */
    @Query(value = "SELECT * FROM schedules ORDER BY `order`")
    abstract fun fetchAllFlow(): Flow<List<FavoriteSchedule>>

    /**
     * One past the highest order, so a schedule added with it goes last; 0 when there is none.
     */
    @Query(value = "SELECT `order` + 1 FROM schedules ORDER BY `order` DESC LIMIT 1")
    abstract fun getMaxOrderValue(): Int

    /**
     * Reads one schedule's position by its key.
     */
    @Query(value = "SELECT `order` FROM schedules WHERE favoriteId = :favoriteId")
    abstract fun getOrder(favoriteId: String): Int

    /**
     * Observes one schedule; the LiveData emits again when the table changes.
     */
    @Query(value = "SELECT * FROM schedules WHERE favoriteId = :favoriteId")
    abstract fun fetchByIdLive(favoriteId: String): LiveData<FavoriteSchedule>

    /**
     * The same sorted list as the streams, read once and blocking the calling thread until the
     * query ends.
     */
    @Query(value = "SELECT * FROM schedules ORDER BY `order`")
    abstract fun fetchAll(): List<FavoriteSchedule>

    /**
     * Null when no row has this favoriteId.
     */
    @Query(value = "SELECT * FROM schedules WHERE favoriteId = :favoriteId")
    abstract fun fetchById(favoriteId: String): FavoriteSchedule?
}
