/*
 * Room database holding the user, ride sharing and vehicle tables at schema version 1, with custom
 * type and enum converters, all reached through one DAO.
 */
package com.calberio.repository.authentication.data

import androidx.room.Database
import androidx.room.RoomDatabase
import com.calberio.repository.authentication.data.model.RideSharingEntity
import com.calberio.repository.authentication.data.model.RideSharingVehicleEntity
import com.calberio.repository.authentication.data.model.UserEntity

@Database(entities = [UserEntity::class, RideSharingEntity::class, RideSharingVehicleEntity::class], version = 1, exportSchema = false)
@DbTypeConverters
@DbEnumConverters
abstract class AuthenticationDatabase : RoomDatabase() {
    internal abstract fun userDao(): UserDao
}
