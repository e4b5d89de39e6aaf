package com.calberio.repository.authentication.data.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Defaults of 0 for databaseId and id let an entity be built before either identifier is known.
 *
 * The table and column names are the ones UserDao's queries use: the row key is altId, and the
 * phone, image and transit pass ids are stored as mobile_phone, image_path and transit_passes.
 */
@Entity(tableName = "user_table")
data class UserEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "altId")
    val databaseId: Long = 0,
    val id: Long = 0,
    val last_name: String,
    val first_name: String,
    val email: String,
    @ColumnInfo(name = "mobile_phone")
    val phone: String?,
    @ColumnInfo(name = "image_path")
    val imageUrl: String?,
    val birthdate: String?,
    @ColumnInfo(name = "transit_passes")
    val registeredTransitPassesIds: List<String>,
    @Embedded
    val address: UserAddressEntity?
)
