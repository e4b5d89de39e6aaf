/*
 * Declares the Retrofit endpoints for a user's favorite places, lines and schedules, plus a sync
 * call, all under networks/{networkId}/users/me. Each method is a suspend function that returns
 * retrofit2.Response. Non-2xx replies therefore come back as a Response the caller must check with
 * isSuccessful, while transport failures are thrown. Reads return lists of the local db entity
 * types directly, so those classes also serve as the reply shapes. Calls with no useful reply body
 * return Response<Unit>.
 */
package com.`is`.android.favorites.repository.remote

import com.`is`.android.favorites.domain.ISLine
import com.`is`.android.favorites.repository.local.db.entity.FavoriteLine
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoriteUpdateRequest
import com.`is`.android.favorites.repository.remote.api.request.schedule.IFavoriteScheduleRequest
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncRequest
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface FavoritesService {
    //======== Places ====================

    @GET("networks/{networkId}/users/me/favorites/places")
    suspend fun getFavoritePlaces(
        @Path("networkId") networkId: Int): Response<List<FavoritePlace>>

    /**
     * Creation and update both send a FavoritePlaceRequest and get a single FavoritePlace back.
     */
    @POST("networks/{networkId}/users/me/favorites/places")
    suspend fun addFavoritePlace(
        @Path("networkId") networkId: Int,
        @Body request: FavoritePlaceRequest): Response<FavoritePlace>

    /**
     * Ordering is posted to a path outside places, lines and schedules, and the reply body is
     * discarded as Unit.
     */
    @POST("networks/{networkId}/users/me/favorites/order")
    suspend fun updateFavoriteOrder(
        @Path("networkId") networkId: Int,
        @Body request: FavoriteUpdateRequest): Response<Unit>

    /**
     * Updating an existing place uses POST on the item path, not PUT, so it differs from creation
     * only by the favoriteId segment.
     */
    @POST("networks/{networkId}/users/me/favorites/places/{favoriteId}")
    suspend fun updateFavoritePlace(
        @Path("networkId") networkId: Int,
        @Path("favoriteId") favoriteId: String,
        @Body request: FavoritePlaceRequest): Response<FavoritePlace>

    /**
     * Delete endpoints return Response<Unit>, so success is read from the status code alone.
     */
    @DELETE("networks/{networkId}/users/me/favorites/places/{favoriteId}")
    suspend fun deleteFavoritePlace(
        @Path("networkId") networkId: Int,
        @Path("favoriteId") favoriteId: String): Response<Unit>

    //======== ISLine  ====================

    @GET("networks/{networkId}/users/me/favorites/lines")
    suspend fun getFavoriteLines(
        @Path("networkId") networkId: Int): Response<List<FavoriteLine>>

    /**
     * The body is the generic FavoriteLineRequest fixed to ISLine, and the reply is a single
     * FavoriteLine.
     */
    @POST("networks/{networkId}/users/me/favorites/lines")
    suspend fun addFavoriteLine(
        @Path("networkId") networkId: Int,
        @Body request: FavoriteLineRequest<ISLine>): Response<FavoriteLine>

    /**
     * Line favorites are removed by id under the lines path.
     */
    @DELETE("networks/{networkId}/users/me/favorites/lines/{favoriteId}")
    suspend fun deleteFavoriteLine(
        @Path("networkId") networkId: Int,
        @Path("favoriteId") favoriteId: String
    ): Response<Unit>

    //======== Schedule ====================

    @GET("networks/{networkId}/users/me/favorites/schedules")
    suspend fun getFavoriteSchedules(
        @Path("networkId") networkId: Int): Response<List<FavoriteSchedule>>

    /**
     * Schedule creation uses PUT, unlike places and lines. Each schedule kind has its own path
     * segment while sharing the IFavoriteScheduleRequest body type, so the segment, not the body
     * type, tells the server which kind is meant.
     */
    @PUT("networks/{networkId}/users/me/favorites/schedules/stopArea")
    suspend fun addFavoriteScheduleStopArea(
        @Path("networkId") networkId: Int,
        @Body request: IFavoriteScheduleRequest
    ): Response<FavoriteSchedule>


    /**
     * The stopAreaToStopArea variant replies with the stored FavoriteSchedule, like the other
     * four.
     */
    @PUT("networks/{networkId}/users/me/favorites/schedules/stopAreaToStopArea")
    suspend fun addFavoriteScheduleStopAreaToStopArea(
        @Path("networkId") networkId: Int,
        @Body request: IFavoriteScheduleRequest
    ): Response<FavoriteSchedule>

    @PUT("networks/{networkId}/users/me/favorites/schedules/stopPointWithDirection")
    suspend fun addFavoriteScheduleStopPointWithDirection(
        @Path("networkId") networkId: Int,
        @Body request: IFavoriteScheduleRequest
    ): Response<FavoriteSchedule>

    @PUT("networks/{networkId}/users/me/favorites/schedules/stopAreaWithDirection")
    suspend fun addFavoriteScheduleStopAreaWithDirection(
        @Path("networkId") networkId: Int,
        @Body request: IFavoriteScheduleRequest
    ): Response<FavoriteSchedule>

    @PUT("networks/{networkId}/users/me/favorites/schedules/stopAreaWithDisplay")
    suspend fun addFavoriteScheduleStopAreaWithDisplay(
        @Path("networkId") networkId: Int,
        @Body request: IFavoriteScheduleRequest
    ): Response<FavoriteSchedule>

    /**
     * Schedules of every kind are deleted through this one path by favoriteId.
     */
    @DELETE("networks/{networkId}/users/me/favorites/schedules/{favoriteId}")
    suspend fun deleteFavoriteSchedule(
        @Path("networkId") networkId: Int,
        @Path("favoriteId") favoriteId: String
    ): Response<Unit>

    //======== Sync ====================

    @POST("networks/{networkId}/users/me/sync")
    suspend fun syncFavorite(
        @Path("networkId") networkId: Int,
        @Body request: FavoriteSyncRequest): Response<FavoriteSyncResponse>

}
