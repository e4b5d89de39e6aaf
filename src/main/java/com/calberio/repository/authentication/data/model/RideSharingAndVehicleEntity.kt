/*
 * Room loads a ride_sharing row together with every ride_sharing_vehicle row whose
 * ride_sharing_owner_id equals that row's database_id.
 */
package com.calberio.repository.authentication.data.model

import androidx.room.Embedded
import androidx.room.Relation

data class RideSharingAndVehicleEntity(
          @Embedded
          val rideSharingEntity: RideSharingEntity,
         @Relation(
                 parentColumn = "database_id",
                 entityColumn = "ride_sharing_owner_id"
         ) val vehicleEntity: List<RideSharingVehicleEntity>?,

        )
