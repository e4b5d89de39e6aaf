/*
 * Room access to home_cards: reads every row sorted by order, and inserts rows that replace any
 * row with the same id.
 */
package com.calberio.repository.core.data.transport.home

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query

@Dao
interface HomeSettingsDao {

    @Query("SELECT * FROM home_cards order by `order` ASC")
    suspend fun getHomeCards(): List<HomeCard>

    /**
     * Returns null on an empty table, since MAX over no rows is NULL.
     */
    @Query("Select Max(`order`) from home_cards")
    suspend fun getMaxOrder(): Int?

    @Insert(onConflict = REPLACE)
    suspend fun insert(card: HomeCard)
}
