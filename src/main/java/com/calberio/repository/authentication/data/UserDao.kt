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

@Dao
internal interface UserDao {

    /**
     * With ORDER BY altId DESC, a single-row Flow gives the row with the highest altId.
     */
    @Transaction
    @Query(value = "SELECT * FROM user_table ORDER BY altId DESC")
    fun read(): Flow<UserEntity?>

    @Transaction
    @Query(value = "SELECT * FROM user_table WHERE authentication_token is not null and authentication_token not like ''")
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

    @Query(value = "UPDATE user_table SET communityid = :id WHERE authentication_token is not null and authentication_token not like ''")
    suspend fun updateCommunityId(id: String)

    @Query(value = "UPDATE user_table SET image_path = :image WHERE authentication_token is not null and authentication_token not like ''")
    suspend fun updateImage(image: String)

    @Query(value = "UPDATE user_table SET mobile_phone = :phoneNumber WHERE authentication_token is not null and authentication_token not like ''")
    suspend fun updatePhoneNumber(phoneNumber: String)

    @Query(value = "UPDATE user_table SET transit_passes = :passes WHERE authentication_token is not null and authentication_token not like ''")
    suspend fun updateTransitPasses(passes: String)

    /**
     * Rows without a token are left in place, so only the signed-in user is removed.
     */
    @Query(value = "DELETE FROM user_table WHERE authentication_token is not null and authentication_token not like ''")
    suspend fun delete()

    /**
     * Every ride sharing row is removed, whatever user it belongs to.
     */
    @Query(value = "DELETE FROM ride_sharing_table")
    suspend fun deleteRideSharing()

    @Query(value = "DELETE FROM ride_sharing_vehicle_table WHERE id = :id")
    suspend fun deleteRideSharingVehicle(id: Long)

    /**
     * Only vehicles whose owner email matches the signed-in user are removed; this has to run
     * before that user is deleted, or the subquery finds no email.
     */
    @Query(value = "DELETE FROM ride_sharing_vehicle_table WHERE owner_email IN (SELECT email FROM user_table WHERE authentication_token is not null and authentication_token not like '')")
    suspend fun deleteRideSharingVehicle()
}
