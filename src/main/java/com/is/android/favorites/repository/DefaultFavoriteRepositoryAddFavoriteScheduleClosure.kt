/*
 * Sends a favorite schedule to the remote data source as a suspend function that returns the
 * Retrofit response, so the repository can run it as a request block. The endpoint is chosen from
 * the schedule's favorite type. The same request object, built from the schedule, goes to
 * whichever endpoint is picked.
 */
package com.`is`.android.favorites.repository

import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.favorites.repository.remote.api.request.schedule.IFavoriteScheduleRequest
import retrofit2.Response

/**
 * Choose add entry point of [IFavoriteSchedule]'s sub entry of schedule type
 */
internal class DefaultFavoriteRepositoryAddFavoriteScheduleClosure(
    private val favoriteSchedule: IFavoriteSchedule<*>,
    private val repository: DefaultFavoriteRepository
) : suspend () -> Response<FavoriteSchedule> {
    override suspend fun invoke(): Response<FavoriteSchedule> {
        val request = IFavoriteScheduleRequest(favoriteSchedule)
        // Three stop-area types have their own endpoints, and every other type falls to the
        // stop-point-with-direction endpoint.
        return when (favoriteSchedule.favoriteType) {
            FavoriteType.LINE_STOPAREA_TO_STOPAREA -> repository.remoteDataSource.addFavoriteScheduleStopAreaToStopArea(
                request
            )
            FavoriteType.LINE_STOPAREA_DIRECTION -> repository.remoteDataSource.addFavoriteScheduleStopAreaWithDirection(
                request
            )
            FavoriteType.LINE_STOPAREA_DISPLAY -> repository.remoteDataSource.addFavoriteScheduleStopAreaWithDisplay(
                request
            )
            else -> repository.remoteDataSource.addFavoriteScheduleStopPointWithDirection(request)
        }
    }
}
