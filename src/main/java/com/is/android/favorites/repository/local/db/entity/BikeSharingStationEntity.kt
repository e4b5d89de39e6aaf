/*
 * Holds one bike-sharing station's fields for local storage, with a list position (order) that
 * defaults to 0.
 */
package com.`is`.android.favorites.repository.local.db.entity

import com.calberio.maps.model.LatLng

data class BikeSharingStationEntity(
    val id: String,
    val latLng: LatLng,
    val name: String,
    val brandId: String?,
    val description: String?,
    val order: Int = 0
)
