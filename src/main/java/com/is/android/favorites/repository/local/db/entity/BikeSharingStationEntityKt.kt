/*
 * Converts between the stored bike-sharing station and the Place.BikeSharingStation model. The
 * order field exists only on the stored side, so toModel drops it and toEntity must be given it
 * again.
 */
@file:JvmName("BikeSharingStationEntityKt")

package com.`is`.android.favorites.repository.local.db.entity

import com.calberio.model.core.data.place.Place

fun BikeSharingStationEntity.toModel() = Place.BikeSharingStation(
    id = id,
    latLng = latLng,
    name = name,
    brandId = brandId,
    description = description
)
fun Place.BikeSharingStation.toEntity(
    order: Int
) = BikeSharingStationEntity(
    id = id,
    latLng = latLng,
    name = name,
    brandId = brandId,
    description = description,
    order = order
)
