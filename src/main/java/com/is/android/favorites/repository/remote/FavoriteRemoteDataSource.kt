/*
 * Wraps the favorites HTTP interface so that callers never pass a network id. Every call forwards
 * its arguments to the service, adds the networkId fixed at construction, and returns the
 * service's Response unchanged. Places, lines, schedules and sync are grouped separately, and each
 * method mirrors the service method of the same name. No state is kept beyond the two constructor
 * values, so one instance serves exactly one network.
 */
package com.`is`.android.favorites.repository.remote

import com.`is`.android.favorites.domain.ISLine
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoriteUpdateRequest
import com.`is`.android.favorites.repository.remote.api.request.schedule.IFavoriteScheduleRequest
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncRequest

/**
 * service and networkId are set once; reaching another network takes another instance.
 */
class FavoriteRemoteDataSource(
    private val service: FavoritesService,
    private val networkId: Int
) {

    //======== Places ====================

    suspend fun getFavoritePlaces(
    ) = service.getFavoritePlaces(networkId = networkId)

    /**
     * Sends a new place favorite; the created FavoritePlace comes back inside the Response.
     */
    suspend fun addFavoritePlace(
        request: FavoritePlaceRequest
    ) = service.addFavoritePlace(
        networkId = networkId,
        request = request
    )

    /**
     * Reordering goes to an endpoint shared by all favorite kinds, not one under places.
     */
    suspend fun updateFavoriteOrder(
        request: FavoriteUpdateRequest
    ) = service.updateFavoriteOrder(
        networkId = networkId,
        request = request
    )

    /**
     * Sends request for the existing favorite named by favoriteId, which travels in the URL path
     * rather than in the body.
     */
    suspend fun updateFavoritePlace(
        favoriteId: String,
        request: FavoritePlaceRequest
        ) = service.updateFavoritePlace(
        networkId = networkId,
        favoriteId = favoriteId,
        request = request
    )

    /**
     * Only the Response status tells whether the deletion succeeded, since the body is Unit.
     */
    suspend fun deleteFavoritePlace(
        favoriteId: String
    ) = service.deleteFavoritePlace(
        networkId = networkId,
        favoriteId = favoriteId

    )
    //======== ISLine  ====================

    suspend fun getFavoriteLines(
    ) = service.getFavoriteLines(networkId = networkId)

    /**
     * The request is typed to ISLine, which matches the only line payload the service accepts.
     */
    suspend fun addFavoriteLine(
        request: FavoriteLineRequest<ISLine>
    ) = service.addFavoriteLine(
        networkId = networkId,
        request = request
    )

    /**
     * Removes a line favorite by its id under the lines path, apart from place and schedule
     * deletes.
     */
    suspend fun deleteFavoriteLine(
        favoriteId: String
    ) = service.deleteFavoriteLine(
        networkId = networkId,
        favoriteId = favoriteId

    )

    //======== Schedule ====================

    suspend fun getFavoriteSchedules(
    ) = service.getFavoriteSchedules(networkId = networkId)
    
    /**
     * All five add-schedule methods take the same IFavoriteScheduleRequest type, so the compiler
     * cannot tell which kind of schedule a request describes. The caller must pick the method
     * whose endpoint matches the request's contents.
     */
    suspend fun addFavoriteScheduleStopArea(
        request: IFavoriteScheduleRequest
    ) = service.addFavoriteScheduleStopArea(
        networkId = networkId,
        request = request

    )
    /**
     * Forwards to the stopAreaToStopArea endpoint.
     */
    suspend fun addFavoriteScheduleStopAreaToStopArea(
        request: IFavoriteScheduleRequest
    ) = service.addFavoriteScheduleStopAreaToStopArea(
        networkId = networkId,
        request = request

    )
    /**
     * Forwards to the stopAreaWithDirection endpoint.
     */
    suspend fun addFavoriteScheduleStopAreaWithDirection(
        request: IFavoriteScheduleRequest
    ) = service.addFavoriteScheduleStopAreaWithDirection(
        networkId = networkId,
        request = request

    )
    /**
     * Forwards to the stopAreaWithDisplay endpoint.
     */
    suspend fun addFavoriteScheduleStopAreaWithDisplay(
        request: IFavoriteScheduleRequest
    ) = service.addFavoriteScheduleStopAreaWithDisplay(
        networkId = networkId,
        request = request

    )
    /**
     * Forwards to the stopPointWithDirection endpoint.
     */
    suspend fun addFavoriteScheduleStopPointWithDirection(
        request: IFavoriteScheduleRequest
    ) = service.addFavoriteScheduleStopPointWithDirection(
        networkId = networkId,
        request = request
    )

    /**
     * One delete serves every schedule kind, keyed only by favoriteId.
     */
    suspend fun deleteFavoriteSchedule(
        favoriteId: String
    ) = service.deleteFavoriteSchedule(
        networkId = networkId,
        favoriteId = favoriteId
    )

    //======== Sync ====================

    suspend fun syncFavorite(
        request: FavoriteSyncRequest
    ) = service.syncFavorite(
        networkId = networkId,
        request = request
    )
}
