/*
 * Room joins a user row with its ride-sharing profile and that profile's vehicles.
 */
package com.calberio.repository.authentication.data.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * The entity argument makes Room query ride_sharing rows whose user_owner_id matches the user's
 * id, then fill in each row's own vehicle relation.
 */
data class UserAndRideSharingEntity (
        @Embedded
        val userEntity: UserEntity,

        @Relation(
                entity = RideSharingEntity::class,
                parentColumn = "id",
                entityColumn = "user_owner_id",
        )
        val rideSharingAndVehicleEntity :  RideSharingAndVehicleEntity?

        )
