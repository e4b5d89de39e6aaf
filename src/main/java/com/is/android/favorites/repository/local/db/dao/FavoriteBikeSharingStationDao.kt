/*
 * Room data access for favorite bike-sharing stations, kept as a list ranked by an integer order
 * column in which higher values come first. addAndPush moves every existing order up by one before
 * inserting the new row with its own order value. reorder swaps a station's order with the
 * neighbouring value. deleteAndReorder renumbers the remaining rows contiguously from zero.
 */
package com.`is`.android.favorites.repository.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.`is`.android.favorites.repository.local.db.entity.BikeSharingStationEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class FavoriteBikeSharingStationDao {

    /**
     * Highest order first, which is the display ranking the other methods keep.
     */
    @Query(value = "select * from FavoriteBikeSharingStation order by `order` desc")
    abstract fun get(): List<BikeSharingStationEntity>

    @Query(value = "select * from FavoriteBikeSharingStation order by `order` desc")
    abstract fun getAsFlow(): Flow<List<BikeSharingStationEntity>>

    @Query(value = "select * from FavoriteBikeSharingStation where id = :id")
    abstract fun get(id: String): BikeSharingStationEntity?

    @Query(value = "select * from FavoriteBikeSharingStation where id = :id")
    abstract fun getAsFlow(id: String): Flow<BikeSharingStationEntity?>

    /**
     * If several rows share an order, Room returns only one of them, so reorder assumes each order
     * value is unique.
     */
    @Query(value = "select * from FavoriteBikeSharingStation where `order` = :order")
    abstract fun getByOrder(order: Int): BikeSharingStationEntity?

    @Query(value = "select max(`order`) from FavoriteBikeSharingStation")
    abstract suspend fun orderMax(): Int

    /**
     * On a key conflict the existing row is replaced instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun add(bikeSharingStation: BikeSharingStationEntity)

    @Query("update FavoriteBikeSharingStation set `order` = `order` + 1")
    abstract suspend fun pushItemsOrder()

    /**
     * The push runs first, so existing rows have already moved up by one when the new row is
     * written.
     */
    open suspend fun addAndPush(bikeSharingStation: BikeSharingStationEntity) {
        pushItemsOrder()
        add(bikeSharingStation)
    }

    @Query("delete from FavoriteBikeSharingStation where id = :id")
    abstract suspend fun delete(id: String)

    @Query("update FavoriteBikeSharingStation set `order` = :position where id = :id")
    abstract suspend fun updateOrder(id: String, position: Int): Int

    /**
     * A negative direction raises the order, moving the station toward the top. For example, order
     * 2 with direction -1 swaps with the row at order 3, which then takes order 2.
     */
    open suspend fun reorder(id: String, direction: Int) {
        val bikeSharingStation = get(id) ?: throw IllegalStateException("not found")
        val currentOrder = bikeSharingStation.order
        val newOder = if (direction < 0) {
            currentOrder + 1
        } else {
            currentOrder - 1
        }

        // Throws when the station is already at the top or bottom end, because no row holds the
        // target order.
        val switchBikeSharingStation = getByOrder(newOder) ?: throw IllegalStateException("not found")
        val switchBikeSharingStationId = switchBikeSharingStation.id

        // Both updates are needed, because after the first one two rows briefly share newOder.
        updateOrder(id, newOder)
        updateOrder(switchBikeSharingStationId, currentOrder)
    }

    /**
     * Example: orders 3, 2, 1, 0 with the order-2 row deleted leave 3, 1, 0, which are renumbered
     * to 2, 1, 0.
     */
    open suspend fun deleteAndReorder(id: String) {
        // Remaining rows are renumbered from 0 in ascending order, so the top row keeps the highest
        // order and the order direction is preserved.
        delete(id)
        get().reversed().forEachIndexed { index: Int, bikeSharingStation: BikeSharingStationEntity ->
            updateOrder(bikeSharingStation.id, index)
        }
    }

    /**
     * Returns the number of rows deleted.
     */
    @Query("delete from FavoriteBikeSharingStation")
    abstract suspend fun deleteAll(): Int

    @Query("select count(id) from FavoriteBikeSharingStation")
    abstract suspend fun count(): Int
}
