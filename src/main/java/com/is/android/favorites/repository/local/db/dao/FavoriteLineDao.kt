/*
 * Declares the SQL that Room runs on the lines table for favourite lines: removals, reordering and
 * reads. The full read comes in three forms over one ordered query: a one-off list, LiveData and a
 * Flow, and the last two re-run when the table changes.
 */
package com.`is`.android.favorites.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.`is`.android.favorites.repository.local.db.entity.FavoriteLine
import kotlinx.coroutines.flow.Flow

/**
 * The favourite lines, in the `lines` table keyed by favoriteId, with the same queries as
 * FavoriteScheduleDao has for schedules. The inherited BaseDao writes replace a row with the
 * same key.
 */
@Dao
abstract class FavoriteLineDao : BaseDao<FavoriteLine>() {

    /**
     * Returns how many rows were removed, 0 on an empty table.
     */
    @Query(value = "DELETE FROM lines")
    abstract override fun deleteAll(): Int

    @Query(value = "DELETE FROM lines WHERE favoriteId = :favoriteId")
    abstract fun deleteById(favoriteId: String)

    /**
     * Moves one line to [order]; the number of rows changed is returned (0 for an unknown id).
     */
    @Query(value = "UPDATE lines SET `order` = :order WHERE favoriteId = :favoriteId")
    abstract fun updateOrderValue(favoriteId: String, order: Int): Int

    /**
     * Same statement and result as updateOrderValue.
     */
    @Query(value = "UPDATE lines SET `order` = :order WHERE favoriteId = :favoriteId")
    abstract fun updateOrder(favoriteId: String, order: Int): Int

    /**
     * `order` is quoted because ORDER is an SQL keyword; rows come back by ascending order value.
     */
    @Query(value = "SELECT * FROM lines ORDER BY `order`")
    abstract fun fetchAllLive(): LiveData<List<FavoriteLine>>

    @Query(value = "SELECT * FROM lines ORDER BY `order`")
    abstract fun fetchAllFlow(): Flow<List<FavoriteLine>>

    @Query(value = "SELECT * FROM lines ORDER BY `order`")
    abstract fun fetchAll(): List<FavoriteLine>

    /**
     * Null when no row has this id; favoriteId is the key, so at most one row matches.
     */
    @Query(value = "SELECT * FROM lines WHERE favoriteId = :favoriteId")
    abstract fun fetchById(favoriteId: String): FavoriteLine?

    @Query(value = "SELECT * FROM lines WHERE favoriteId = :favoriteId")
    abstract fun fetchByIdLive(favoriteId: String): LiveData<FavoriteLine>
}
