/*
 * Room data access for saved places, built on a generic BaseDao. Reads sort by order, then by
 * last_modified, and are offered as one-shot lists, LiveData or Flow. The remaining queries delete
 * rows, test whether an id exists, count rows, match names and icons, and set one row's order by
 * id.
 */
package com.`is`.android.favorites.repository.local.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import kotlinx.coroutines.flow.Flow

@Dao
abstract class FavoritePlaceDao : BaseDao<FavoritePlace>() {

    @Query(value = "SELECT * FROM FavoritePlace WHERE id = :id")
    abstract fun fetchById(id: String): FavoritePlace?

    @Query(value = "SELECT * FROM FavoritePlace ORDER BY `order`, `last_modified`")
    abstract fun fetchAll(): List<FavoritePlace>

    @Query(value = "SELECT * FROM FavoritePlace ORDER BY `order`, `last_modified`")
    abstract fun fetchAllLive(): LiveData<List<FavoritePlace>>

    @Query(value = "SELECT * FROM FavoritePlace ORDER BY `order`, `last_modified`")
    abstract fun fetchAllFlow(): Flow<List<FavoritePlace>>

    @Query(value = "SELECT * FROM FavoritePlace WHERE id = :id")
    abstract fun fetchByIdLive(id: String): LiveData<FavoritePlace>

    @Query(value = "DELETE FROM FavoritePlace WHERE id = :id")
    abstract fun deleteById(id: String)

    /**
     * Overrides BaseDao's deleteAll with this query and returns how many rows were removed.
     */
    @Query(value = "DELETE FROM FavoritePlace")
    abstract override fun deleteAll(): Int

    /**
     * Returns 1 when a row with this id exists and 0 otherwise.
     */
    @Query(value = "SELECT EXISTS(SELECT 1 FROM FavoritePlace WHERE `id` = :id)")
    abstract fun exists(id: String): Int

    @Query(value = "select count(id) from FavoritePlace")
    abstract suspend fun count(): Int

    /**
     * The stored name and icon act as LIKE patterns against the given values, and both must match.
     * SQLite LIKE ignores ASCII case, so "Home" matches "home".
     */
    @Query(value = "select count(*) from FavoritePlace where :name like name and :icon like icon")
    abstract fun countPlacesWithSameNameOrIcon(name: String, icon: String): Int

    /**
     * Returns the number of rows changed, which is 0 when no row has this id.
     */
    @Query("update FavoritePlace set `order` = :position where id = :id")
    abstract fun updateOrder(id: String, position: Int): Int
}
