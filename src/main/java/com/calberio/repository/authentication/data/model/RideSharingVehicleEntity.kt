/*
 * Each ride_sharing_vehicle row is one vehicle; ride_sharing_owner_id points at the owning
 * ride_sharing row's database_id.
 */
package com.calberio.repository.authentication.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ride_sharing_vehicle")
data class RideSharingVehicleEntity(
        @PrimaryKey val database_id: Long,
         val ride_sharing_owner_id : Long,
         val brand: String?,
         val make: String?,
         val color: String?,
         val image_url: String?,
         val nb_seats: Int
)
