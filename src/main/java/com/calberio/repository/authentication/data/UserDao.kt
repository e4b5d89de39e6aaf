package com.calberio.repository.authentication.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.calberio.repository.authentication.data.model.RideSharingEntity
import com.calberio.repository.authentication.data.model.RideSharingVehicleEntity
import com.calberio.repository.authentication.data.model.UserAndRideSharingEntity
import com.calberio.repository.authentication.data.model.UserEntity
import kotlinx.coroutines.flow.Flow

/**
 * The queries follow the entities' schema: user_table (key altId, backend id in id),
 * ride_sharing owned by user_owner_id and ride_sharing_vehicle owned by ride_sharing_owner_id.
 */
@Dao
internal interface UserDao {

    /**
     * With ORDER BY altId DESC, a single-row Flow gives the row with the highest altId.
     */
    @Transaction
    @Query(value = "SELECT * FROM user_table ORDER BY altId DESC")
    fun read(): Flow<UserEntity?>

    @Transaction
    @Query(value = "SELECT * FROM user_table ORDER BY altId DESC")
    fun readWithRideSharing(): Flow<UserAndRideSharingEntity?>

    /**
     * REPLACE deletes a row that clashes on a key before inserting, so writing the same user again
     * overwrites it rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun write(user: UserEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun writeRideSharingVehicle(rideSharingVehicleEntity: RideSharingVehicleEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun writeWithRideSharingVehicles(vehicleEntity: List<RideSharingVehicleEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun writeWithRideSharing(rideSharingEntity: RideSharingEntity)

    @Query(value = "UPDATE ride_sharing SET community_id = :id WHERE user_owner_id IN (SELECT id FROM user_table)")
    suspend fun updateCommunityId(id: String?)

    @Query(value = "UPDATE user_table SET image_path = :image")
    suspend fun updateImage(image: String)

    @Query(value = "UPDATE user_table SET mobile_phone = :phoneNumber")
    suspend fun updatePhoneNumber(phoneNumber: String?)

    @Query(value = "UPDATE user_table SET transit_passes = :passes")
    suspend fun updateTransitPasses(passes: String)

    /**
     * The table only ever holds the signed-in user (written at login, removed here at logout), so
     * every row goes.
     */
    @Query(value = "DELETE FROM user_table")
    suspend fun delete()

    /**
     * Every ride sharing row is removed, whatever user it belongs to.
     */
    @Query(value = "DELETE FROM ride_sharing")
    suspend fun deleteRideSharing()

    @Query(value = "DELETE FROM ride_sharing_vehicle WHERE database_id = :id")
    suspend fun deleteRideSharingVehicle(id: Long)

    /**
     * Only the vehicles of the signed-in user's ride-sharing row are removed; this has to run
     * before that user and row are deleted, or the subquery finds no owner.
     */
    @Query(value = "DELETE FROM ride_sharing_vehicle WHERE ride_sharing_owner_id IN (SELECT database_id FROM ride_sharing WHERE user_owner_id IN (SELECT id FROM user_table))")
    suspend fun deleteRideSharingVehicle()
}
