/*
 * When embedded in RideSharingEntity, these five fields become ride_sharing columns, and Room
 * reads the whole address back as null when all of them are null.
 */
package com.calberio.repository.authentication.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "address")
data class UserAddressEntity(
        val address: String?,
        val detail: String?,
        @ColumnInfo(name = "postal_code") val postalCode : String?,
        val city : String?,
        val country: String?
)
