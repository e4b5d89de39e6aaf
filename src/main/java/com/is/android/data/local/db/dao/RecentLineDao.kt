/*
 * DAO for recent lines; the writes come from BaseDao and getAll returns rows newest first by
 * addedAt.
 */
package com.`is`.android.data.local.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.`is`.android.data.local.db.entities.RecentScheduleLine

@Dao
abstract class RecentLineDao : BaseDao<RecentScheduleLine>() {

    @Query("SELECT * FROM RecentScheduleLine ORDER BY addedAt DESC")
    abstract fun getAll(): List<RecentScheduleLine>
}
