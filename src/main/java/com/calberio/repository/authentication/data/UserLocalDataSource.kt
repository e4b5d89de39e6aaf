/*
 * Stores and reads the signed-in user's record through the DAO of the authentication database, and
 * exposes trip-planner preferences by delegating the TripPreferences interface. Both read methods
 * combine a DAO user flow with the tripPlanner flow, so a new value from either source re-emits
 * the mapped model wrapped in an Option, with a default TripPlanner when none is stored. Writes,
 * deletes and updates go straight to the DAO, while transit-pass changes read the current user
 * once and rewrite the stored id list.
 */
package com.calberio.repository.authentication.data

import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.toOption
import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.authentication.data.user.UserPreferences
import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.repository.authentication.data.model.UserAndRideSharingEntity
import com.calberio.repository.authentication.data.model.RideSharingVehicleEntity
import com.calberio.repository.authentication.data.model.UserEntity
import com.calberio.repository.authentication.extension.toUserModel
import com.calberio.repository.authentication.extension.toUserRideSharingModel
import com.calberio.repository.core.data.transport.trippreferences.TripPreferences
import com.calberio.repository.core.util.database.StringListConverter
import com.calberio.sdk.data.commons.NoDataException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class UserLocalDataSource(
    private val database: AuthenticationDatabase,
    private val tripPreferencesDelegate: TripPreferences,
) : TripPreferences by tripPreferencesDelegate {

    /**
     * Asks the database for its DAO on every access instead of keeping one in a field.
     */
    private val userDao: UserDao
        get() = database.userDao()

    suspend fun write(user: UserEntity) {
        userDao.write(user)
    }

    /**
     * Writes the user row first, then the ride-sharing row, then the vehicle entity;
     * rideSharingAndVehicleEntity and its vehicleEntity must be non-null, or the !! throws
     * NullPointerException.
     */
    suspend fun writeWithRideSharing(userAndRideSharingEntity: UserAndRideSharingEntity) {
        userDao.write(userAndRideSharingEntity.userEntity)
        userDao.writeWithRideSharing(userAndRideSharingEntity.rideSharingAndVehicleEntity?.rideSharingEntity!!)
        userDao.writeWithRideSharingVehicles(userAndRideSharingEntity.rideSharingAndVehicleEntity!!.vehicleEntity!!)
    }

    suspend fun writeRideSharingVehicle(rideSharingVehicleEntity: RideSharingVehicleEntity) {
        userDao.writeRideSharingVehicle(rideSharingVehicleEntity)
    }

    fun readDefault(): Flow<Option<UserInfo.Default>> {
        val userFlow = userDao.read()
        val preferenceFlow = tripPreferencesDelegate.tripPlanner
        // combine emits only after both flows have emitted once; a null user row becomes an empty
        // Option.
        return userFlow.combine(preferenceFlow) { userEntity, tripPlanner ->
            userEntity?.toUserModel(UserPreferences(tripPlanner ?: TripPlanner())).toOption()
        }
    }

    fun readRideSharing(): Flow<Option<UserInfo.RideSharing>> {
        // A user without ride sharing data is emitted as null
        val userFlow = userDao.readWithRideSharing()
            .map { it?.run { if (rideSharingAndVehicleEntity != null) this else null } }

        val preferenceFlow = tripPreferencesDelegate.tripPlanner
        return userFlow.combine(preferenceFlow) { userEntity, tripPlanner ->
            userEntity?.toUserRideSharingModel(UserPreferences(tripPlanner ?: TripPlanner())).toOption()
        }
    }

    suspend fun delete() {
        userDao.delete()
    }

    suspend fun deleteRideSharing() {
        userDao.deleteRideSharing()
    }

    suspend fun deleteRideSharingVehicle() {
        userDao.deleteRideSharingVehicle()
    }

    suspend fun deleteRideSharingVehicle(id: Long) {
        userDao.deleteRideSharingVehicle(id)
    }

    suspend fun updateImage(imageUrl: String) {
        userDao.updateImage(imageUrl)
    }

    suspend fun updatePhoneNumber(phoneNumber: String?) {
        userDao.updatePhoneNumber(phoneNumber)
    }

    suspend fun updateCommunityId(id: String?) {
        userDao.updateCommunityId(id)
    }

    suspend fun toggleTransitPass(id: String, enabled: Boolean): Result<Unit> {
        // first() takes a single snapshot of the current user; with no user the method returns an
        // error and writes nothing.
        val currentUser = userDao.read().first() ?: return Result.error(NoDataException("No user logged in"))

        val converter = StringListConverter()
        // Adding an id that is already present is collapsed by distinct, e.g. ["a","b"] + "a"
        // gives ["a","b","a"] and then ["a","b"].
        val newList = if (enabled) {
            currentUser.registeredTransitPassesIds + id
        } else {
            currentUser.registeredTransitPassesIds - id
        }.distinct()

        // The list is stored as one string produced by StringListConverter.
        userDao.updateTransitPasses(converter.toString(newList))

        return Result.success(Unit)
    }

    suspend fun resetTransitPasses() {
        // Clears the passes by storing the converter's form of an empty list.
        userDao.updateTransitPasses(StringListConverter().toString(emptyList()))
    }
}
