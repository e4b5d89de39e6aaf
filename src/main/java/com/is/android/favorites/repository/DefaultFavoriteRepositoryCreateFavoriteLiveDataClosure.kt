/*
 * Runs as a LiveData builder block that emits Resource states for favorites. It first emits
 * loading. When remote use is possible and a request is given, it performs the remote request,
 * hands the body to responseBlock and re-emits the DB LiveData. Otherwise it emits the offline
 * resource or falls back to the DB. Any exception becomes an error resource.
 */
package com.`is`.android.favorites.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.map
import com.calberio.core.util.InvalidRefreshTokenException
import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.managers.network.ISApiError
import retrofit2.Response

/**
 * Emits the favorites into a live data scope, from remote when possible, otherwise from offline cache or DB.
 */
internal class DefaultFavoriteRepositoryCreateFavoriteLiveDataClosure<I, T>(
    private val loadDbBlock: (() -> LiveData<I>?)?,
    private val repository: DefaultFavoriteRepository,
    private val requestBlock: (suspend () -> Response<T>)?,
    private val offlineBlock: (suspend () -> Resource<I>?)?,
    private val responseBlock: ((T) -> Unit)?
) : suspend (LiveDataScope<Resource<I>>) -> Unit {
    override suspend fun invoke(
        emitLiveData: LiveDataScope<Resource<I>>
    ) {
        try {
            // Read before the request so that an HTTP failure can still attach whatever value the
            // DB LiveData holds at that point.
            val dbDataBeforeCall = loadDbBlock?.invoke()
            emitLiveData.emit(Resource.loading(null))
            if (repository.canUseRemoteFavorites() && requestBlock != null) {
                // load from remoteDataSource
                val result: Response<T> = requestBlock.invoke()
                if (!result.isSuccessful) {
                    emitLiveData.emit(
                        Resource.error(
                            ISApiError(
                                result.code(),
                                result.code().toString(),
                                result.message()
                            ),
                            dbDataBeforeCall?.value
                        )
                    )
                    // Stops here so that responseBlock and the DB re-emit are skipped for failed
                    // responses.
                    return
                }
                // A null body skips responseBlock but still re-emits the DB.
                result.body()?.let { data ->
                    responseBlock?.invoke(data)
                }
                // re emit from DB the newest info
                val handle = loadDbBlock?.invoke()?.let { dbData ->
                    emitLiveData.emitSource(dbData.map { Resource.success(it) })
                }
                // Null when loadDbBlock is absent or returns null, and success with null data
                // still ends the loading state.
                if (handle == null) {
                    emitLiveData.emit(Resource.success(null))
                }
            } else {
                // offline or not connected call offlineBlock
                offlineBlock?.invoke()?.let {
                    emitLiveData.emit(it)
                    return
                }

                // if no offline cache, just emit the dbDataBeforeCall DB
                if (dbDataBeforeCall != null) {
                    emitLiveData.emitSource(dbDataBeforeCall.map { Resource.success(it) })
                } else {
                    emitLiveData.emit(Resource.success(null))
                }
            }
        } catch (e: Exception) {
            // A refresh-token failure is reported as a 401 unauthorized error that carries the
            // exception.
            if (e is InvalidRefreshTokenException) {
                emitLiveData.emit(
                    Resource.error(
                        ISApiError(
                            401,
                            "unauthorized",
                            e.message,
                            null,
                            e
                        ),
                        null
                    )
                )
            }
            // Emitted for every caught exception, with no cached data attached.
            emitLiveData.emit(
                Resource.error(
                    ISApiError(
                        500,
                        "server_error",
                        e.message
                    ),
                    null
                )
            )
        }
    }
}
