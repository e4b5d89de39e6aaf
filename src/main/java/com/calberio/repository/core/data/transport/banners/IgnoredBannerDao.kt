/*
 * Room DAO that keeps dismissed banner ids in the ignored_banners table; an insert that conflicts
 * with an existing row is skipped because of the IGNORE strategy.
 */
package com.calberio.repository.core.data.transport.banners

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface IgnoredBannerDao {
    @get:Query("SELECT id FROM ignored_banners")
    val ignored: List<String>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(banner: IgnoredBanner)

    @Query("DELETE FROM ignored_banners")
    fun clear()
}
