/*
 * DAO for recent stops, inheriting BaseDao writes; getAll lists every row sorted by addedAt
 * descending.
 */
package com.`is`.android.data.local.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.`is`.android.data.local.db.entities.RecentScheduleStop

@Dao
abstract class RecentStopDao : BaseDao<RecentScheduleStop>() {

    @Query("SELECT * FROM " + RecentScheduleStop.TABLE_NAME + " ORDER BY addedAt DESC")
    abstract fun getAll(): List<RecentScheduleStop>
}
