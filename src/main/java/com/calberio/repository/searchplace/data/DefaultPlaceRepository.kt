/*
 * Manages place search results, search history and favorite places, using a remote source, a local
 * source and in-memory caches. getPlaces loads matches from the remote source and converts them
 * using the current network's brands, dropping any entry whose conversion throws, then remembers
 * the response id and list. History comes from the remote or the local source, chosen by the
 * has_remote_history boolean resource. The caches are plain fields that deleteLocalHistory resets
 * together with local storage. recentPlaces exposes the same history as a Store that fetches from
 * the remote source and keeps the local source as its source of truth.
 */
package com.calberio.repository.searchplace.data

import android.content.res.Resources
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.search.data.SearchPlace
import com.calberio.repository.searchplace.R
import com.calberio.repository.searchplace.data.model.PlaceEntity
import com.calberio.repository.searchplace.data.model.PlaceResponse
import com.calberio.repository.searchplace.data.model.toPlace
import com.calberio.repository.searchplace.data.model.toPlaceDb
import com.calberio.sdk.data.commons.NoDataException
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps four caches that last as long as this instance: the result id, search results, history and
 * favorites.
 */
class DefaultPlaceRepository(
    private val resources: Resources,
    private val localDataSource: PlaceLocalDataSource,
    private val remoteDataSource: PlaceRemoteDataSource,
    internal val appNetworkManager: AppNetworkManager
) : PlaceRepository {
    /**
     * Id of the last successful search response, written by getPlaces or by setCachedResultId.
     */
    private var cachedResultId: String? = null

    /**
     * Null becomes an empty string, so callers never receive null.
     */
    override fun getCachedResultId(): String = cachedResultId.orEmpty()

    override fun setCachedResultId(resultId: String) {
        cachedResultId = resultId
    }

    override suspend fun deleteSearchItemById(itemId: String): Result<Unit> {
        return localDataSource.deleteSearchItemById(itemId)
    }

    override fun addItem(item: SearchPlace) {
        // Converts the place to its database model and saves it locally; none of the in-memory
        // caches change.
        localDataSource.saveSearchItem(item.toPlaceDb())
    }

    override suspend fun addFavoritePlace(request: FavoritePlaceRequest): Result<Unit> {
        return localDataSource.addFavoritePlace(request)
    }

    /**
     * Holds the list from the last successful getPlaces call; deleteLocalHistory resets it to an
     * empty list.
     */
    private var cachedSearchPlaceItems: List<SearchPlace>? = null

    override suspend fun getPlaces(search: String, limit: Int): Result<List<SearchPlace>> {
        // Only a success updates the id and list caches; an error leaves the earlier values in
        // place.
        return when (val result = getPlacesResult(search, limit)) {
            is Result.Success -> {
                cachedResultId = result.data.first
                cachedSearchPlaceItems = result.data.second
                Result.Success(result.data.second)
            }
            is Result.Error -> result
        }
    }

    private suspend fun getPlacesResult(
        search: String,
        limit: Int
    ): Result<Pair<String, List<SearchPlace>>> {
        return when (val result = remoteDataSource.loadPlace(search, limit)) {
            is Result.Success -> {
                val placesResponse = result.data
                // Each response entry that throws during conversion is logged and dropped, so five
                // entries with one bad entry give four places; if none convert, or there are none,
                // the result is an error wrapping NoDataException, and a missing id becomes an
                // empty string.
                placesResponse.places.mapNotNull {
                    return@mapNotNull try {
                        it.toPlace(appNetworkManager.network.brands)
                    } catch (ex: Exception) {
                        Timber.parser(PlaceResponse::class.simpleName ?: "Unknown", it, ex)
                        null
                    }
                }.takeIf { it.isNotEmpty() }?.let { placeItems ->
                    Result.Success(Pair(placesResponse.id ?: "", placeItems))
                } ?: Result.Error(NoDataException())
            }
            is Result.Error -> {
                // A remote error is logged as a warning and returned unchanged.
                Timber.w(result.exception.cause, result.exception.localizedMessage)
                result
            }
        }
    }

    private var cachedHistoryPlaceItems: List<SearchPlace>? = null

    private fun setCachedPlaceItems(items: List<SearchPlace>) {
        cachedHistoryPlaceItems = items
    }

    private var cachedFavoriteItems: List<IFavoritePlace<Any>>? = null

    private fun setCachedFavoriteItems(items: List<IFavoritePlace<Any>>) {
        cachedFavoriteItems = items
    }

    @Deprecated("Use Store version")
    override suspend fun getCachedRecentPlaceItems(): Result<List<SearchPlace>> {
        // With remote history the cached list is returned once it is set; with local history the
        // local source is read on every call, because that path never fills the cache.
        return if (resources.getBoolean(R.bool.has_remote_history))
            cachedHistoryPlaceItems?.let { Result.Success(it) } ?: getRecentPlaceItems()
        else {
            getRecentPlaceItems()
        }
    }

    @Deprecated("Use Store version")
    override suspend fun getRecentPlaceItems(): Result<List<SearchPlace>> {
        return if (resources.getBoolean(R.bool.has_remote_history)) {
            when (val result = remoteDataSource.getRecentPlaceItems()) {
                is Result.Success -> {
                    // Converted the same way as search results; the list is cached even when
                    // empty, so later getCachedRecentPlaceItems calls return that empty list
                    // instead of reloading.
                    Result.Success(result.data.mapNotNull {
                        return@mapNotNull try {
                            it.toPlace(appNetworkManager.network.brands)
                        } catch (ex: Exception) {
                            Timber.parser(PlaceResponse::class.simpleName ?: "Unknown", it, ex)
                            null
                        }
                    }.apply {
                        setCachedPlaceItems(this)
                    })
                }
                is Result.Error -> {
                    Timber.w(result.exception.cause, result.exception.localizedMessage)
                    result
                }
            }
        } else {
            // Local entities are converted and filtered like remote ones but are not cached.
            when (val result = localDataSource.getRecentPlaceItems()) {
                is Result.Success -> {
                    Result.Success(result.data.mapNotNull {
                        return@mapNotNull try {
                            it.toPlace(appNetworkManager.network.brands)
                        } catch (ex: Exception) {
                            Timber.parser(PlaceEntity::class.simpleName ?: "Unknown", it, ex)
                            null
                        }
                    })
                }
                is Result.Error -> {
                    Timber.w(result.exception.cause, result.exception.localizedMessage)
                    result
                }
            }
        }
    }

    override suspend fun getCachedFavoriteItems(): Result<List<IFavoritePlace<Any>>> {
        // Any list set earlier is returned as is, including the empty list left by
        // deleteLocalHistory, so no reload happens after that.
        return cachedFavoriteItems?.let { Result.Success(it) } ?: getFavoriteItems()
    }

    override suspend fun getFavoriteItems(): Result<List<IFavoritePlace<Any>>> {
        val result = localDataSource.getFavoritePlaceItems()
        // On success the cache is refreshed; on error the failure is only logged and returned, and
        // the old cache stays.
        when (result) {
            is Result.Success -> setCachedFavoriteItems(result.data)
            is Result.Error -> Timber.w(result.exception.cause, result.exception.localizedMessage)
        }
        return result
    }

    override suspend fun deleteLocalHistory() {
        // The storage delete runs on the IO dispatcher; the caches are set to empty lists, not
        // null, so the cached getters answer with empty successes.
        withContext(Dispatchers.IO) {
            localDataSource.deleteAllSearchItems()
            setCachedFavoriteItems(emptyList())
            setCachedPlaceItems(emptyList())
            cachedSearchPlaceItems = emptyList()
        }
    }

    /**
     * Keyed by Unit, so there is a single history list. When remote history is off, the fetcher
     * throws NoDataException and only local data flows. Otherwise, if getOrNull yields null, !!
     * throws and the fetch fails; unlike getRecentPlaceItems, one failed conversion also fails the
     * whole fetch. The writer saves fetched places to local storage one at a time, and deleteAll
     * clears every local search item.
     */
    override val recentPlaces: Store<Unit, List<SearchPlace>> = run {
        return@run StoreBuilder.from(
            fetcher = Fetcher.of { _: Unit ->
                return@of if (!resources.getBoolean(R.bool.has_remote_history)) throw NoDataException()
                else remoteDataSource
                    .getRecentPlaceItems()
                    .getOrNull()!!
                    .map { it.toPlace(appNetworkManager.network.brands) }
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = {
                    DefaultPlaceRepositoryRecentPlacesInvokeInlinedMapClosure2x1(
                        localDataSource.getRecentPlaceItemsAsFlow(),
                        this@DefaultPlaceRepository
                    )
                },
                writer = { _, places ->
                    places.map { it.toPlaceDb() }.forEach { place -> localDataSource.saveSearchItem(place) }
                },
                deleteAll = {
                    localDataSource.deleteAllSearchItems()
                }
            )
        ).build()
    }
}
