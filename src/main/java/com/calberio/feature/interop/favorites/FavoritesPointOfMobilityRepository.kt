/*
 * Repository of favourite bike-sharing stations: suspending calls add, delete and reorder a
 * station and each returns a Unit Result, while flows stream one station by id, possibly null, or
 * the whole list.
 */
package com.calberio.feature.interop.favorites

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.place.Place
import kotlinx.coroutines.flow.Flow

interface FavoritesPointOfMobilityRepository {
    suspend fun reorderBikeSharingStation(id: String, direction: Int): Result<Unit>
    suspend fun deleteBikeSharingStation(id: String): Result<Unit>
    suspend fun addBikeSharingStation(bikeSharingStation: Place.BikeSharingStation): Result<Unit>
    fun bikeSharingStation(id: String): Flow<Place.BikeSharingStation?>
    fun bikeSharingStations(): Flow<List<Place.BikeSharingStation>>
}
