/*
 * DAO for recent localities; BaseDao supplies the writes, and getAll returns every row with the
 * largest addedAt first.
 */
package com.`is`.android.data.local.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.`is`.android.data.local.db.entities.RecentScheduleLocality

@Dao
abstract class RecentLocalityDao : BaseDao<RecentScheduleLocality>() {

    /**
     * The table name comes from the entity's constant, so this query follows any rename.
     */
    @Query("SELECT * FROM " + RecentScheduleLocality.TABLE_NAME + " ORDER BY addedAt DESC")
    abstract fun getAll(): List<RecentScheduleLocality>
}
