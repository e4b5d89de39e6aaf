/*
 * Exposes favorite bike-sharing stations through the repository interface by delegating every call
 * to the injected DAO and converting between domain stations and database entities. The three
 * writes switch to the IO dispatcher and turn any thrown Throwable into Result.Error, so callers
 * receive outcomes instead of exceptions. The reads return DAO flows mapped to domain models.
 */
package com.`is`.android.favorites.repository

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.favorites.FavoritesPointOfMobilityRepository
import com.calberio.log.Timber
import com.calberio.model.core.data.place.Place
import com.`is`.android.favorites.repository.local.db.dao.FavoriteBikeSharingStationDao
import com.`is`.android.favorites.repository.local.db.entity.toEntity
import com.`is`.android.favorites.repository.local.db.entity.toModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Implementation of [FavoritesPointOfMobilityRepository] backed by [FavoriteBikeSharingStationDao].
 */
internal class DefaultFavoritesPointOfMobilityRepository(val bikeSharingStationDao: FavoriteBikeSharingStationDao) :
    FavoritesPointOfMobilityRepository {

    override suspend fun addBikeSharingStation(bikeSharingStation: Place.BikeSharingStation) =
        withContext(Dispatchers.IO) {
            try {
                // The station is converted with toEntity(0) and handed to addAndPush, whose result
                // is ignored; success is reported only because no exception was thrown.
                bikeSharingStationDao.addAndPush(bikeSharingStation.toEntity(0))
                Result.Success(Unit)
            } catch (throwable: Throwable) {
                // Unlike delete and reorder, this failure is returned without a Timber log.
                Result.Error(throwable)
            }
        }

    override suspend fun deleteBikeSharingStation(id: String) = withContext(Dispatchers.IO) {
        try {
            bikeSharingStationDao.deleteAndReorder(id)
            Result.Success(Unit)
        } catch (throwable: Throwable) {
            Timber.d(throwable)
            Result.Error(throwable)
        }
    }

    override suspend fun reorderBikeSharingStation(id: String, direction: Int) =
        withContext(Dispatchers.IO) {
            try {
                // check throws inside the try, so direction 0 becomes Result.Error carrying
                // "Direction 0 is ambiguous" and the DAO is never called.
                check(direction != 0) { "Direction 0 is ambiguous" }
                bikeSharingStationDao.reorder(
                    id = id,
                    direction = direction
                )
                Result.Success(Unit)
            } catch (throwable: Throwable) {
                Timber.d(throwable)
                Result.Error(throwable)
            }
        }

    override fun bikeSharingStations(): Flow<List<Place.BikeSharingStation>> {
        // Each list the DAO emits is converted whole, so an empty table emits an empty list.
        return bikeSharingStationDao.getAsFlow().map { bikeSharingStationEntities ->
            bikeSharingStationEntities.map { bikeSharingStationEntity -> bikeSharingStationEntity.toModel() }
        }
    }

    override fun bikeSharingStation(id: String): Flow<Place.BikeSharingStation?> {
        // When the DAO emits null for an unknown id, the flow emits null instead of failing.
        return bikeSharingStationDao.getAsFlow(id).map { bikeSharingStationEntity -> bikeSharingStationEntity?.toModel() }
    }
}
