/*
 * Keeps the user's favorite places, lines and schedules in a local database and, when a signed-in
 * account allows it, mirrors changes to a remote service. Each write checks canUseRemoteFavorites,
 * which reads a shared-preferences flag, the token repository and the mutable isSyncNeeded field.
 * If the remote side is allowed, the server is called and its reply stored; if not, the local
 * tables are edited directly. LiveData methods pass up to four blocks (remote request, response
 * handling, offline fallback, database observation) to createFavoriteLiveData. Store-based readers
 * stream from the database and refresh from the network, and syncFavorites uploads all local rows
 * and then replaces every table with the server's answer.
 */
package com.`is`.android.favorites.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull
import com.calberio.feature.interop.instantbase.alerting.AlertingManagerInterop
import com.calberio.log.Timber
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.managers.network.ISApiError
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parse
import com.`is`.android.favorites.domain.ISLine
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.domain.schedule.ISSchedule
import com.`is`.android.favorites.repository.local.db.FavoritesDatabase
import com.`is`.android.favorites.repository.local.db.entity.FavoriteLine
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType
import com.`is`.android.favorites.repository.local.domain.IFavoriteLine
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.favorites.repository.remote.FavoriteRemoteDataSource
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoriteUpdateRequest
import com.`is`.android.favorites.repository.remote.api.request.schedule.IFavoriteScheduleRequest
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncPreferences
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncRequest
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncResponse
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncSubscriber
import com.`is`.android.favorites.repository.remote.api.request.sync.toFavoriteSyncRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Implements FavoriteRepository with the database as the persistent copy and the remote data
 * source as an optional mirror; the preferences hold the sync flag and the alerting subscriber id.
 */
class DefaultFavoriteRepository(
    private val localDataSource: FavoritesDatabase,
    internal val remoteDataSource: FavoriteRemoteDataSource,
    private val tokenRepository: TokenRepository,
    private val alertingManager: AlertingManagerInterop,
    private val prefs: SharedPreferences
) : FavoriteRepository {
    /**
     * Starts true, so remote use stays off until a caller clears it or the preference flag is set;
     * unSyncFavorites also reads it.
     */
    override var isSyncNeeded: Boolean = true

    /**
     * Decides for every remote-capable method whether to call the server or stay local. Example:
     * with a connected user, isSyncNeeded true and the preference false, the result is false and
     * all edits stay local; clearing isSyncNeeded makes it true.
     */
    internal suspend fun canUseRemoteFavorites(): Boolean {
        // The preference defaults to false when it was never written; unSyncFavorites writes it
        // back to false.
        val shouldSyncAfterUpdate = prefs.getBoolean("FavoritesShouldSyncAfterUpdatePref",false)
        val hasUser = tokenRepository.hasConnectedUser()
        // A connected user is required in every case; either the preference or an already
        // completed sync then enables remote calls.
        return hasUser && (shouldSyncAfterUpdate || !isSyncNeeded)
    }

    /**
     * Add favorite places
     * @param request [FavoritePlaceRequest]
     * @return [Resource] of [IFavoritePlace]
     * @deprecated
     */
    @Deprecated("Use suspend fun addFavoritePlaceAsync instead")
    override fun addFavoritePlace(request: FavoritePlaceRequest): LiveData<Resource<IFavoritePlace<*>>> {
        // The first block posts the place to the server, the second stores the server's reply, and
        // the third runs when the remote path is not taken.
        return createFavoriteLiveData({
                remoteDataSource.addFavoritePlace(request)
            }, {
                localDataSource.favoritePlaceDao().insert(it)
            }, {
                // The offline path rejects duplicates with a 409 error resource and a null payload
                // before inserting anything.
                if (existingFavorite(request))
                    return@createFavoriteLiveData Resource.error(ISApiError(409, "", "Favorite already exists"), null)
                // Returning null from the offline block means no ready-made resource is given back
                // from this path.
                addFavoriteAtFirstOrder(request)
                null
            })
    }

    /**
     * Runs entirely on the IO dispatcher, so callers may invoke it from the main thread.
     */
    override suspend fun addFavoritePlaceAsync(request: FavoritePlaceRequest) : Result<IFavoritePlace<*>> {
        return withContext(Dispatchers.IO) {
            // The duplicate check runs before the remote decision, so a duplicate is refused even
            // when the server could accept it.
            if (existingFavorite(request))
                return@withContext Result.Error(Exception("Favorite already exists"),409)
            // Remote path: the server's body is stored locally, while the returned value is
            // rebuilt from the request with its own id.
            if(canUseRemoteFavorites()) {
                val response = remoteDataSource.addFavoritePlace(request)
                if (response.isSuccessful) {
                    // The body of a successful response is inserted as it was received.
                    localDataSource.favoritePlaceDao().insert(
                        response.body()
                    )
                    // The returned favorite is built from the request and its id, not from the
                    // server body.
                    return@withContext Result.Success(request.toFavoritePlace(request.id))
                } else {
                    // Any unsuccessful response is mapped to code 409 with the same message as the
                    // duplicate case.
                    return@withContext Result.Error(Exception("Favorite already exists"),409)
                }

            } else {
                // Local path: the new place is put first and every other place shifted down.
                addFavoriteAtFirstOrder(request)
                return@withContext Result.Success(request.toFavoritePlace(request.id))
            }
        }
    }

    /**
     * Puts the new place at order 0 and renumbers all places by their position in the list.
     */
    private suspend fun addFavoriteAtFirstOrder(request : FavoritePlaceRequest) {
        // Ids are read before the insert, so the new id appears only once in the list.
        val ids = localDataSource.favoritePlaceDao().fetchAll().map { it.id }.toMutableList()
        // Example: stored ids [a, b] become [new, a, b], which updateFavoritePlaceOrderAsync
        // numbers 0, 1 and 2.
        ids.add(0, request.id)
        request.order = 0
        localDataSource.favoritePlaceDao().insert(request.toFavoritePlace(request.id))
        // The reorder also pushes the new order to the server when remote use is allowed; its
        // response is not checked here.
        updateFavoritePlaceOrderAsync(ids)
    }

    /**
     * Home and work icons are matched by label and icon through a count query, other icons only by
     * id; any count above zero means the favorite already exists.
     */
    private fun existingFavorite(request: FavoritePlaceRequest): Boolean {
        // Only HOME and WORK go through the label-and-icon count; every other picto, including
        // null, uses the id lookup.
        return (if (request.picto == FavoritePlace.Icon.HOME || request.picto == FavoritePlace.Icon.WORK)
            localDataSource.favoritePlaceDao()
                .countPlacesWithSameNameOrIcon(
                    request.label,
                    request.picto.toString()
                )
        else
            localDataSource.favoritePlaceDao().exists(request.id)) > 0
    }

    override suspend fun favoritePlacesCount(): Int {
        return localDataSource.favoritePlaceDao().count()
    }

    /**
     * Get all favorite places
     * @return [Resource] of [List] of [IFavoritePlace]
     * @deprecated
     */
    @Deprecated("Use the flow version")
    override fun getFavoritePlacesLegacy(): LiveData<Resource<List<IFavoritePlace<*>>>> {
        // The server list fully replaces the table: delete all, then insert the fetched rows; the
        // observed LiveData then sees the new rows.
        return createFavoriteLiveData({
            remoteDataSource.getFavoritePlaces()
        }, { data ->
            localDataSource.favoritePlaceDao().apply {
                deleteAll()
                insertAll(data)
            }
        }) {
            // The fourth block observes the whole table, so the resulting LiveData follows later
            // database changes.
            localDataSource.favoritePlaceDao().fetchAllLive() as LiveData<List<IFavoritePlace<*>>>
        }
    }

    /**
     * Get a favorite place
     * @param favoriteId [String]
     * @return [Resource] of [IFavoritePlace]
     * @deprecated
     */
    @Deprecated("Use the flow version")
    override fun getFavoritePlace(favoriteId: String): LiveData<Resource<IFavoritePlace<*>>> {
        // Only a database observer is given, so this reads the stored place and never contacts the
        // server.
        return createFavoriteLiveData<IFavoritePlace<*>, Any> {
            localDataSource.favoritePlaceDao().fetchByIdLive(favoriteId) as? LiveData<IFavoritePlace<*>>
        }
    }

    /**
     * Get all favorite places
     * @return [List] of [FavoritePlace]
     * @deprecated
     */
    @Deprecated("Use the flow version")
    override fun getFavPlaces(): List<FavoritePlace> {
        return localDataSource.favoritePlaceDao().fetchAll()
    }

    /**
     * Update favorite places
     * @param id [String]
     * @param request [FavoritePlaceRequest]
     * @return [Resource] of [IFavoritePlace]
     */
    override fun updateFavoritePlace(
        id: String,
        request: FavoritePlaceRequest
    ): LiveData<Resource<IFavoritePlace<*>>> {
        // The request block writes the local row before calling the server, so the local change is
        // made whether or not the remote call then succeeds.
        return createFavoriteLiveData({
                localDataSource.favoritePlaceDao().update(request.toFavoritePlace(id))
                remoteDataSource.updateFavoritePlace(id, request)
            }, null, {
                // The offline block repeats the same local update without any server call.
                localDataSource.favoritePlaceDao().update(request.toFavoritePlace(id))
                null
            }) {
                localDataSource.favoritePlaceDao().fetchByIdLive(id) as LiveData<IFavoritePlace<*>>
            }
    }

    /**
     * Writes each index as the order of its id locally, then sends the same orders to the server
     * only when remote use is allowed.
     */
    private suspend fun updateFavoritePlaceOrderAsync(favIds: List<String>) :  Response<Unit> {
        val request = FavoriteUpdateRequest(ArrayList())
        val favoritePlaceDao = localDataSource.favoritePlaceDao()
        // The list index becomes the order value, so the first id gets 0; ids with no stored row
        // are still added to the request.
        favIds.forEachIndexed { order, favId ->
            favoritePlaceDao.updateOrder(favId, order)
            request.places?.add(FavoriteUpdateRequest.FavoritePlaces(favId, order))
        }
        // When remote use is off, a synthetic success with a Unit body is returned so callers can
        // treat both paths alike.
        return if(canUseRemoteFavorites())
            remoteDataSource.updateFavoriteOrder(request)
        else
            Response.success(Unit)
    }

    /**
     * Update order of favorite places
     * @param favIds [List] of [String]
     * @return [Resource] of [Void]
     */
    override fun updateFavoritePlaceOrder(favIds: List<String>): LiveData<Resource<Void>> {
        // The request block updates local orders and then sends them to the server; with no
        // response block, the server reply is not written back.
        return createFavoriteLiveData({
                val request = FavoriteUpdateRequest(ArrayList())
                val favoritePlaceDao = localDataSource.favoritePlaceDao()
                favIds.forEachIndexed { order, favId ->
                    favoritePlaceDao.updateOrder(favId, order)
                    request.places?.add(FavoriteUpdateRequest.FavoritePlaces(favId, order))
                }
                remoteDataSource.updateFavoriteOrder(request)
            }, null, {
                // The offline path applies the same index-based orders locally without building a
                // request.
                val favoritePlaceDao = localDataSource.favoritePlaceDao()
                favIds.forEachIndexed { index, favId ->
                    favoritePlaceDao.updateOrder(favId, index)
                }
                null
            })
    }

    /**
     * Runs on the IO dispatcher; the server delete is tried only when remote use is allowed, and
     * its response is not inspected.
     */
    override suspend fun removeFavoritePlace(favoriteId : String) {
        withContext(Dispatchers.IO) {
            if(canUseRemoteFavorites()) {
                remoteDataSource.deleteFavoritePlace(favoriteId)
            }
            // The local row is deleted on both paths, after any remote attempt.
            localDataSource.favoritePlaceDao().deleteById(favoriteId)
        }
    }

    /**
     * Delete favorite places from server and db
     * @param favoriteId [String]
     * @return [Resource] of [Void]
     * @deprecated
     */
    @Deprecated("use suspended version")
    override fun deleteFavoritePlace(favoriteId: String): LiveData<Resource<Void>> {
        // The remote delete is followed by a local delete through the response block; the offline
        // block deletes locally only.
        return createFavoriteLiveData({
            remoteDataSource.deleteFavoritePlace(favoriteId)
        }, {
            localDataSource.favoritePlaceDao().deleteById(favoriteId)
        }, {
            localDataSource.favoritePlaceDao().deleteById(favoriteId)
            null
        })
    }

    override fun deleteAllFavoritePlaces() {
        localDataSource.favoritePlaceDao().deleteAll()
    }

    /**
     * Get all favorite lines
     * @return [Resource] of [List] of [IFavoriteLine]
     */
    override fun getFavoriteLines(): LiveData<Resource<List<IFavoriteLine<*>>>> {
        // Same replace-all pattern as the legacy place list: delete the line table, insert the
        // server rows, then observe the table.
        return createFavoriteLiveData({
            remoteDataSource.getFavoriteLines()
        }, {
            localDataSource.favoriteLineDao().apply {
                deleteAll()
                insertAll(it)
            }
        }) {
            localDataSource.favoriteLineDao().fetchAllLive() as? LiveData<List<IFavoriteLine<*>>>
        }
    }

    /**
     * Add favorite lines
     * @param request [FavoriteLineRequest]
     * @return [Resource] of [IFavoriteLine]
     */
    override fun addFavoriteLine(request: FavoriteLineRequest<ISLine>): LiveData<Resource<IFavoriteLine<*>>> {
        // The server reply is inserted on the remote path; the offline path shifts existing lines
        // and puts the new one first.
        return createFavoriteLiveData({
            remoteDataSource.addFavoriteLine(request)
        }, {
            localDataSource.favoriteLineDao().insert(it)
        }, {
            // Each stored line gets its fetch position plus one, freeing order 0 for the new line;
            // for example lines at positions 0 and 1 get orders 1 and 2.
            val favoriteLineDao=localDataSource.favoriteLineDao()
            favoriteLineDao.fetchAll().forEachIndexed { i, favoriteLine ->
                favoriteLineDao.updateOrderValue(favoriteLine.favoriteId, i + 1)
            }
            favoriteLineDao.insert(request.toFavoriteLine(0))
            null
        })
    }

    /**
     * Runs on the IO dispatcher; unlike addFavoritePlaceAsync there is no duplicate check before
     * choosing a path.
     */
    override suspend fun addFavoriteLineAsync(request: FavoriteLineRequest<ISLine>): Result<IFavoriteLine<*>> {
        return withContext(Dispatchers.IO) {
            if(canUseRemoteFavorites()) {
                val response = remoteDataSource.addFavoriteLine(request)
                if (response.isSuccessful) {
                    localDataSource.favoriteLineDao().insert(
                        response.body()
                    )
                    return@withContext Result.Success(request.toFavoriteLine(
                        favoriteId = request.id
                    ))
                } else {
                    return@withContext Result.Error(Exception("Favorite already exists"),409)
                }

            } else {
                // Local path: shift all stored lines by one position, then insert the new line at
                // order 0.
                val favoriteLineDao=localDataSource.favoriteLineDao()
                favoriteLineDao.fetchAll().forEachIndexed { i, favoriteLine ->
                    favoriteLineDao.updateOrderValue(favoriteLine.favoriteId, i + 1)
                }
                favoriteLineDao.insert(request.toFavoriteLine(0))
                return@withContext Result.Success(
                    request.toFavoriteLine(
                        favoriteId = request.id
                    )
                )
            }
        }

    }

    /**
     * Reorders favorite lines: local orders are written by index and the same orders are sent in
     * the lines field of the update request.
     */
    override fun updateFavoriteLine(favIds: List<String>): LiveData<Resource<Void>> {
        return createFavoriteLiveData({
            val request = FavoriteUpdateRequest(lines = ArrayList())
            val favoriteLineDao = localDataSource.favoriteLineDao()
            favIds.forEachIndexed { order, favId ->
                favoriteLineDao.updateOrder(favId, order)
                request.lines?.add(FavoriteUpdateRequest.FavoriteLines(favId, order))
            }
            remoteDataSource.updateFavoriteOrder(request)
        }, null, {
            // Offline reordering writes the same index-based orders locally without a server call.
            val favoriteLineDao = localDataSource.favoriteLineDao()
            favIds.forEachIndexed { index, favId ->
                favoriteLineDao.updateOrder(favId, index)
            }
            null
        })
    }

    /**
     * Remote path deletes on the server and then locally; the offline path deletes only the local
     * row.
     */
    override fun deleteFavoriteLine(id: String): LiveData<Resource<Void>> {
        return createFavoriteLiveData({
            remoteDataSource.deleteFavoriteLine(id)
        }, {
            localDataSource.favoriteLineDao().deleteById(id)
        }, {
            localDataSource.favoriteLineDao().deleteById(id)
            null
        })
    }

    override suspend fun deleteAllFavoriteLines() {
        localDataSource.favoriteLineDao().deleteAll()
    }

    /**
     * Get all favorite places
     * @return [Store] of [Unit] returns [List] of [IFavoritePlace]
     */
    override fun getFavoritePlaces() = favoritePlaces

    /**
     * The Unit key means one shared list; reads always come from the database flow, and fetched
     * lists are written through updateData.
     */
    private val favoritePlaces: Store<Unit, List<IFavoritePlace<Any>>> =
        StoreBuilder.from<Unit, List<FavoritePlace>, List<IFavoritePlace<Any>>>(
            fetcher = Fetcher.of { _: Unit ->
                if (!canUseRemoteFavorites())
                    // Throwing here makes the fetch fail when remote use is off, so collectors are
                    // served only the database flow.
                    throw NoDataException()
                // The parsed response must be a success; a null result throws at this point and
                // fails the fetch.
                remoteDataSource.getFavoritePlaces().parse().getOrNull()!!
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = { _ ->
                    localDataSource.favoritePlaceDao().fetchAllFlow() as Flow<List<IFavoritePlace<Any>>>
                },
                writer = { _: Unit, response: List<FavoritePlace> ->
                    localDataSource.favoritePlaceDao().updateData(response)
                }
            )
        ).build()

    /**
     * Get all favorite schedules
     * @return [LiveData] of [Resource] of [List] of [IFavoriteSchedule]
     * @deprecated
     */
    @Deprecated("Use the flow version")
    override fun getFavoriteSchedules(): LiveData<Resource<List<IFavoriteSchedule<*>>>> {
        // Replace-all refresh of the schedule table from the server, then the table is observed as
        // LiveData.
        return createFavoriteLiveData({
            remoteDataSource.getFavoriteSchedules()
        }, {
            localDataSource.favoriteScheduleDao().apply {
                deleteAll()
                insertAll(it)
            }
        }) {
            localDataSource.favoriteScheduleDao().fetchAllLive() as LiveData<List<IFavoriteSchedule<*>>>
        }
    }

    /**
     * Reads only the local schedule table, on the IO dispatcher.
     */
    override suspend fun getFavoriteSchedulesAsync() : List<IFavoriteSchedule<ISSchedule>> {
        return withContext(Dispatchers.IO) {
            localDataSource.favoriteScheduleDao().fetchAll()
        }
    }

    /**
     * Get all favorite schedules
     * @return [List] of [FavoriteSchedule]
     */
    override  fun getFavSchedules(): List<FavoriteSchedule> {
        return localDataSource.favoriteScheduleDao().fetchAll()
    }

    /**
     * Add favorite schedules
     * @param favoriteSchedule [IFavoriteSchedule]
     * @return [LiveData] of [Resource] of [IFavoriteSchedule]
     */
    override fun addFavoriteSchedule(favoriteSchedule: IFavoriteSchedule<*>): LiveData<Resource<IFavoriteSchedule<*>>> {
        // The remote request is delegated to a closure object that receives this schedule and the
        // repository.
        return createFavoriteLiveData(
            DefaultFavoriteRepositoryAddFavoriteScheduleClosure(favoriteSchedule, this), {
            localDataSource.favoriteScheduleDao().insert(it)
        }, {
            // The offline path shifts each stored schedule one position down and inserts the new
            // one at order 0.
            localDataSource.favoriteScheduleDao().run {
                fetchAll().forEachIndexed { i, schedule ->
                    updateOrderValue(schedule.favoriteId, i + 1)
                }
                // Inserted with order 0 so it comes before all shifted schedules.
                insert(favoriteSchedule.toFavoriteSchedule(order = 0))
                null
            }
        }) {
            // Observes only the row whose favoriteId comes from converting the given schedule;
            // distinctUntilChanged then drops consecutive equal values.
            localDataSource.favoriteScheduleDao().fetchByIdLive(favoriteSchedule.toFavoriteSchedule().favoriteId) as? LiveData<IFavoriteSchedule<*>>
        }.distinctUntilChanged()
    }

    /**
     * Runs on the IO dispatcher; returns the server response when remote use is allowed, otherwise
     * the result of the local delete, hence the Any type.
     */
    override suspend fun deleteSchedule(favoriteId : String): Any {
        return withContext(Dispatchers.IO){
            // On the remote branch the local row is not deleted here.
            if(canUseRemoteFavorites())
            {
              remoteDataSource.deleteFavoriteSchedule(favoriteId)
            }else
                localDataSource.favoriteScheduleDao().deleteById(favoriteId)
        }
    }

    /**
     * Delete favorite schedules
     * @param favoriteId [String]
     * @return [LiveData] of [Resource] of [Void]
     */
    @Deprecated("Use the suspend version")
    override fun deleteFavoriteSchedule(favoriteId: String): LiveData<Resource<Void>> {
        return createFavoriteLiveData({
            remoteDataSource.deleteFavoriteSchedule(favoriteId)
        }, {
            localDataSource.favoriteScheduleDao().deleteById(favoriteId)
        }, {
            localDataSource.favoriteScheduleDao().deleteById(favoriteId)
            null
        })
    }

    override fun deleteAllFavoriteSchedules() {
        localDataSource.favoriteScheduleDao().deleteAll()
    }

    /**
     * Update favorite schedules
     * @param favIds [List] of [String]
     * @return [LiveData] of [Resource] of [Void]
     */
    override fun updateFavoriteSchedule(favIds: List<String>): LiveData<Resource<Void>> {
        return createFavoriteLiveData({
                val request = FavoriteUpdateRequest(schedules = ArrayList())
                val favoriteScheduleDao = localDataSource.favoriteScheduleDao()
                favIds.forEachIndexed { order, favId ->
                    favoriteScheduleDao.updateOrder(favId, order)
                    request.schedules?.add(FavoriteUpdateRequest.FavoriteSchedules(favId, order))
                }
                remoteDataSource.updateFavoriteOrder(request)
            }, null, {
                val favoriteScheduleDao = localDataSource.favoriteScheduleDao()
                favIds.forEachIndexed { index, favId ->
                    favoriteScheduleDao.updateOrder(favId, index)
                }
                null
            })
    }

    /**
     * Not suspend, so the database update runs on the caller's thread.
     */
    override fun updateFavoritePlace(favoritePlace: FavoritePlace, newPlace: ISPlace) {
        Timber.d("UPDATE FAV PLACE ${newPlace.getId()}")
        // Mutates the passed favorite's data in place before saving it, so the caller's object
        // also holds the new values.
        favoritePlace.data.type = newPlace.getType()
        favoritePlace.data.id = newPlace.getId()
        favoritePlace.data.name = newPlace.getName()
        favoritePlace.data.lat = newPlace.getLat()
        favoritePlace.data.lon = newPlace.getLon()
        // Writes the changed row back; no server call is made.
        localDataSource.favoritePlaceDao().update(favoritePlace)
    }

    /**
     * Copies the new place's id, name and coordinates into the schedule's stop area, in place, and
     * saves it locally only.
     */
    override fun updateFavoriteSchedule(favoriteSchedule: FavoriteSchedule, newPlace: ISPlace) {
        Timber.d("UPDATE FAV SCHEDULE ${newPlace.getId()}")
        favoriteSchedule.stopArea.id = newPlace.getId()
        favoriteSchedule.stopArea.name = newPlace.getName()
        favoriteSchedule.stopArea.lat = newPlace.getLat()
        favoriteSchedule.stopArea.lon = newPlace.getLon()
        localDataSource.favoriteScheduleDao().update(favoriteSchedule)
    }

    override fun getSchedules() = schedules

    /**
     * Same Store setup as favoritePlaces, but the writer clears and refills the schedule table and
     * deleteAll lets the Store wipe it.
     */
    private val schedules: Store<Unit, List<IFavoriteSchedule<Any>>> =
        StoreBuilder.from<Unit, List<FavoriteSchedule>, List<IFavoriteSchedule<Any>>>(
            fetcher = Fetcher.of { _: Unit ->
                if (!canUseRemoteFavorites())
                    // When remote use is off the fetch fails, so only locally stored schedules are
                    // streamed.
                    throw NoDataException()
                remoteDataSource.getFavoriteSchedules().parse().getOrNull()!!
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = { _ ->
                    localDataSource.favoriteScheduleDao().fetchAllFlow() as Flow<List<IFavoriteSchedule<Any>>>
                },
                writer = { _: Unit, response: List<FavoriteSchedule> ->
                    localDataSource.favoriteScheduleDao().run {
                        // The whole table is cleared before inserting, so schedules missing from
                        // the server response are removed locally.
                        deleteAll()
                        insertAll(response)
                    }
                },
                deleteAll = {
                    localDataSource.favoriteScheduleDao().deleteAll()
                }
            )
        ).build()

    override  fun getFavLines() : List<FavoriteLine>  {
        return localDataSource.favoriteLineDao().fetchAll()
    }

    /**
     * Uploads every local favorite together with the subscriber id and preferences; only a
     * successful result overwrites local data.
     */
    override suspend fun syncFavorites(userPreferences: FavoriteSyncPreferences) : Result<FavoriteSyncResponse> {
        // Without a stored subscriber id, one is created; if that fails the sync is aborted
        val subscriberId = prefs.getString("alerting_subscriber_id_pref",null)
            ?: runCatching { alertingManager.createSubscriber() }.getOrNull()
        // Without a stored or freshly created subscriber id, nothing is sent and an error result
        // is returned.
        if (subscriberId == null) {
            val exception = SubscriberIdNotFoundException("Trying to sync without a subscriberId")
            Timber.w(exception)
            return Result.Error(exception)
        }
        // Places are converted through FavoritePlaceRequest.buildFrom; lines are copied field by
        // field with their data, order and id.
        val favoritesList = FavoriteSyncRequest.Favorites()
        val localPlaces = localDataSource.favoritePlaceDao().fetchAll()
        favoritesList.places = (localPlaces.map { FavoritePlaceRequest.buildFrom(it) })

        val localLines = localDataSource.favoriteLineDao().fetchAll()
        favoritesList.lines = (localLines.map {
            FavoriteLineRequest<ISLine>().apply {
                setData(it.getData())
                order = it.order
                id = it.id
            }
        })
        val localSchedules = localDataSource.favoriteScheduleDao().fetchAll()
        val schedules = FavoriteSyncRequest.Favorites.Schedules()
        localSchedules.forEach {
            val request = IFavoriteScheduleRequest(it)
            // Schedules are sorted into request lists by favorite type; any type not listed,
            // including plain stop areas, goes to stopAreaSchedules.
            when(it.favoriteType){
                FavoriteType.LINE_STOPAREA_TO_STOPAREA -> schedules.stopAreaToStopAreaSchedules.add(request)
                FavoriteType.LINE_STOPAREA_DIRECTION -> schedules.stopAreaWithDirectionSchedules.add(request)
                FavoriteType.LINE_STOPAREA_DISPLAY -> schedules.stopAreaWithDisplaySchedules.add(request)
                FavoriteType.LINE_STOPPOINT_DIRECTION -> schedules.stopPointWithDirectionSchedules.add(request)
                else -> schedules.stopAreaSchedules.add(request)
            }
        }
        favoritesList.schedules = (
            schedules
        )
        // Combines subscriber, favorites and converted user preferences into one sync request.
        val request = FavoriteSyncRequest(
            FavoriteSyncSubscriber(subscriberId),
            favoritesList,
            userPreferences.toFavoriteSyncRequest())
        // Every thrown exception becomes a Result.Error, so callers get a result instead of an
        // exception from the network call.
        val syncResult =
        try {
            val call = remoteDataSource.syncFavorite(request)
            // Success needs both a successful status and a non-null body; any other response is
            // passed to parse to build the result.
            if (call.isSuccessful && call.body() != null) {
                Result.Success(call.body()!!)
            } else {
                // Covers HTTP errors and successful responses with an empty body.
                call.parse()
            }
        } catch (e: Exception) {
            Timber.w(e)
            // Parsing failures are also reported to the parser log with the response class name.
            if(e is JsonParseException)
                Timber.parser(FavoriteSyncResponse::class.simpleName!!, "Parsing failed", e)
            // Timeouts, refused connections and unknown hosts get the localized no-network
            // message; any other exception gets a fixed text.
            val errorMessage = when (e) {
                is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                    // The Context comes from the global Koin container, so this line needs Koin to
                    // be started and to provide a Context.
                    GlobalContext.get().get<Context>().getString(
                        com.calberio.sdk.R.string.error_network_not_connected
                    )
                }
                else -> "Unable to sync local favorite"
            }
            // The original exception is kept as the cause of NetworkCallException.
            Result.Error(NetworkCallException(errorMessage, e))
        }
        Timber.d("Favorite Sync response : $syncResult")

        // Only on success are the three tables replaced; a failed sync leaves local data
        // unchanged.
        if (syncResult is Result.Success) {
            val syncResponse = syncResult.data
            Timber.d("Saving favorite places...")
            val favoritePlaceDao = localDataSource.favoritePlaceDao()
            Timber.d("Deleting all...")
            // Each table is cleared and then refilled from the server response, so the server
            // response becomes the complete local set of places, lines and schedules.
            favoritePlaceDao.deleteAll()
            Timber.d("Adding all : ${syncResponse.favorites.places}")
            favoritePlaceDao.insertAll(syncResponse.favorites.places)

            Timber.d("Saving favorite lines...")
            val favoriteLineDao = localDataSource.favoriteLineDao()
            Timber.d("Deleting all...")
            favoriteLineDao.deleteAll()
            Timber.d("Adding all : ${syncResponse.favorites.lines}")
            favoriteLineDao.insertAll(syncResponse.favorites.lines)

            Timber.d("Saving favorite schedules...")
            val favoriteScheduleDao = localDataSource.favoriteScheduleDao()
            Timber.d("Deleting all...")
            favoriteScheduleDao.deleteAll()
            Timber.d("Adding all : ${syncResponse.favorites.schedules}")
            favoriteScheduleDao.insertAll(syncResponse.favorites.schedules)
        }
        return syncResult
    }

    /**
     * Writes the preference back to false only while isSyncNeeded is true, so remote use then
     * depends on isSyncNeeded alone.
     */
    override fun unSyncFavorites() {
        // When isSyncNeeded is false the preference is left as it is.
        if(isSyncNeeded){
            prefs.edit {
                putBoolean("FavoritesShouldSyncAfterUpdatePref",false)
            }
        }
    }

    /**
     * Every block is optional; LiveData methods above pass a remote request, a handler for its
     * body, an offline fallback and a database observer as needed.
     */
    private fun <I, T> createFavoriteLiveData(
        requestBlock: (suspend () -> Response<T>)? = null,
        responseBlock: ((T) -> Unit)? = null,
        offlineBlock: (suspend () -> Resource<I>?)? = null,
        loadDbBlock: (() -> LiveData<I>?)? = null
    ): LiveData<Resource<I>> {
        // The liveData builder runs on the IO dispatcher and keeps its block running for 10
        // seconds after the last observer leaves before cancelling it.
        return liveData(
            context = Dispatchers.IO,
            timeoutInMs = 10000L,
            block = DefaultFavoriteRepositoryCreateFavoriteLiveDataClosure(
                loadDbBlock,
                this,
                requestBlock,
                offlineBlock,
                responseBlock
            )
        )
    }
}
