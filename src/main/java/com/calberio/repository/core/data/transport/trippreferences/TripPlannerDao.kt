/*
 * Room access to the trip_planner table, whose planner is read from the row with database_id 0.
 */
package com.calberio.repository.core.data.transport.trippreferences

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calberio.repository.core.data.transport.trippreferences.model.TripPlannerEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TripPlannerDao {
    /**
     * Room emits again whenever the table changes; null means the row is absent.
     */
    @Query("SELECT * FROM trip_planner WHERE database_id = 0")
    fun read(): Flow<TripPlannerEntity?>

    /**
     * Replacing on conflict lets a later write overwrite the stored planner instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun write(user: TripPlannerEntity)

    /**
     * Removes every row, not only the one read above.
     */
    @Query("DELETE FROM trip_planner")
    suspend fun delete()
}
