/*
 * Loads proximity items and map points for the current network and wraps each outcome in a Result
 * instead of throwing. Each public load method delegates to a private request method. That method
 * calls ProximityService with the id from AppNetworkManager, returns Success for a successful
 * response, and hands a failed one to parseError. An exception thrown along the way is logged, and
 * the load method turns it into an Error holding a NetworkCallException with a message for the
 * user.
 */
package com.calberio.repository.proximity.data

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.proximity.api.ProximityService
import com.calberio.repository.proximity.data.model.ProximityContext
import com.calberio.repository.proximity.data.model.ProximityPointResponses
import com.calberio.repository.proximity.data.model.ProximityResponses
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parseError
import org.koin.core.context.GlobalContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ProximityRemoteDataSource(
    private val networkDataSource: ProximityService,
    private val network: AppNetworkManager
) {

    /**
     * A null latLng makes the !! below throw before any request is sent; the catch then returns an
     * Error with the generic message, so the caller gets a Result rather than an exception.
     */
    suspend fun loadProximity(latLng: LatLng?, limit: Int?): Result<ProximityResponses> {
        val errorMessage = "Unable to load aroundMeItems"
        try {
            return requestProximity(latLng!!, limit)
        } catch (ex: Exception) {
            Timber.w(ex)
            // Parse failures get an extra parser log naming the expected response type, on top of
            // the warning above.
            if (ex is JsonParseException) {
                Timber.parser(
                    ProximityResponses::class.simpleName!!,
                    "Parsing failed",
                    ex
                )
            }

            // Timeouts, refused connections and unknown hosts mean the server could not be
            // reached, so they get the localized not-connected string; every other exception,
            // parse errors included, keeps the fixed English text above.
            val message = when (ex) {
                is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                    // Context is fetched from the global Koin container, so Koin must be started
                    // with an Android Context registered before this branch can run.
                    GlobalContext.get().get<Context>()
                        .getString(
                            R.string.error_network_not_connected
                        )
                }
                else -> {
                    errorMessage
                }
            }
            // The caught exception goes along as the cause, so callers can still inspect what
            // failed.
            return Result.Error(NetworkCallException(message, ex))
        }
    }

    /**
     * Same flow as loadProximity, but latLng and bounds may both be null because they are passed
     * on as optional query parameters.
     */
    suspend fun loadMapPoints(
        latLng: LatLng? = null,
        bounds: List<String>? = null,
        context: ProximityContext,
        limit: Int?
    ): Result<ProximityPointResponses> {
        val errorMessage = "Unable to load proximity map points"
        try {
            return requestMapPoints(latLng, bounds, context, limit)
        } catch (ex: Exception) {
            Timber.w(ex)
            if (ex is JsonParseException) {
                Timber.parser(
                    ProximityPointResponses::class.simpleName!!,
                    "Parsing failed",
                    ex
                )
            }

            val message = when (ex) {
                is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                    GlobalContext.get().get<Context>()
                        .getString(
                            R.string.error_network_not_connected
                        )
                }
                else -> {
                    errorMessage
                }
            }
            return Result.Error(NetworkCallException(message, ex))
        }
    }

    /**
     * Same error mapping for the unfiltered list of map points; only the limit is sent.
     */
    suspend fun loadAllMapPoints(limit: Int?): Result<ProximityPointResponses> {
        val errorMessage = "Unable to load all proximity map points"
        try {
            return requestAllMapPoints(limit)
        } catch (ex: Exception) {
            Timber.w(ex)
            if (ex is JsonParseException) {
                Timber.parser(
                    ProximityPointResponses::class.simpleName!!,
                    "Parsing failed",
                    ex
                )
            }

            val message = when (ex) {
                is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                    GlobalContext.get().get<Context>()
                        .getString(
                            R.string.error_network_not_connected
                        )
                }
                else -> {
                    errorMessage
                }
            }
            return Result.Error(NetworkCallException(message, ex))
        }
    }

    /**
     * Reached only with a non-null coordinate; network.id is read on every call, so if it changes,
     * the next request uses the new id.
     */
    private suspend fun requestProximity(
        latLng: LatLng,
        limit: Int?
    ): Result<ProximityResponses> {
        val response = networkDataSource.getProximitiesAsync(
            network.id,
            latLng.latitude,
            latLng.longitude,
            limit
        )
        // A successful response with no body makes the !! throw, and the caller's catch reports
        // that as the generic error.
        return if (response.isSuccessful) Result.Success(response.body()!!)
        else response.parseError()
    }

    private suspend fun requestMapPoints(
        latLng: LatLng? = null,
        bounds: List<String>? = null,
        context: ProximityContext,
        limit: Int?
    ): Result<ProximityPointResponses> {
        // The context goes out as its enum constant name, so renaming a constant changes the query
        // value the server receives.
        val response = networkDataSource.getMapPointsAsync(
            network.id,
            latLng?.latitude,
            latLng?.longitude,
            bounds,
            context.name,
            limit
        )
        return if (response.isSuccessful) Result.Success(response.body()!!)
        else response.parseError()
    }

    private suspend fun requestAllMapPoints(limit: Int?): Result<ProximityPointResponses> {
        val response = networkDataSource.getAllMapPointsAsync(
            network.id,
            limit
        )
        return if (response.isSuccessful) Result.Success(response.body()!!)
        else response.parseError()
    }
}
