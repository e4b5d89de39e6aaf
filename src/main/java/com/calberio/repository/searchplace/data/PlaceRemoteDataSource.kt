/*
 * Fetches place search results and place history from the remote service and turns any Exception
 * thrown on the way into a Result.Error that wraps a NetworkCallException. Each public method
 * delegates to a private request method. That method returns Success when the HTTP response
 * succeeds, and otherwise an Error holding an IOException with the status code and message.
 * Timeouts, refused connections and unknown hosts get the localized "not connected" string from
 * the Koin global context, and every other exception gets a fixed English message.
 */
package com.calberio.repository.searchplace.data

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.searchplace.api.PlaceService
import com.calberio.repository.searchplace.data.model.PlaceResponse
import com.calberio.repository.searchplace.data.model.PlaceResponses
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import org.koin.core.context.GlobalContext
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class PlaceRemoteDataSource(
    private val service: PlaceService,
    private val network: AppNetworkManager,
    private val locationClient: FusedLocationClient,
) {

    /**
     * A non-2xx response is not thrown, so it comes back from requestPlace as an IOException Error
     * and skips the catch block below.
     */
    suspend fun loadPlace(search: String, limit: Int): Result<PlaceResponses> {
        return try {
            requestPlace(search, limit)
        } catch (exception: Exception) {
            Timber.w(exception)
            // Gson parse failures are also reported through Timber.parser, tagged with the
            // response class name, on top of the warning log.
            if (exception is JsonParseException) {
                val name = PlaceResponses::class.simpleName!!
                Timber.parser(name, "Parsing failed", exception)
            }
            // For example, an UnknownHostException yields an Error whose message is the localized
            // not-connected text, while an IllegalStateException yields "Unable to load places".
            // The original exception stays attached as the cause.
            Result.Error(
                NetworkCallException(
                    // Connectivity failures get the localized "not connected" message
                    if (
                        exception is SocketTimeoutException ||
                        exception is ConnectException ||
                        exception is UnknownHostException
                    )
                        GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                    else
                        "Unable to load places",
                    exception
                )
            )
        }
    }

    /**
     * The search is biased by the last known device position. When no position is available, both
     * the latitude and the longitude are sent as null.
     */
    private suspend fun requestPlace(search: String, limit: Int): Result<PlaceResponses> {
        val responses = service.getPlacesAsync(
            network.id,
            search,
            limit,
            locationClient.lastPosition?.latitude,
            locationClient.lastPosition?.longitude
        )
        return if (responses.isSuccessful)
            // If a successful response has a null body, this line throws, and loadPlace turns it
            // into the generic "Unable to load places" Error.
            Result.Success(responses.body()!!)
        else
            Result.Error(IOException("Error getting places ${responses.code()} ${responses.message()}"))
    }

    suspend fun getRecentPlaceItems(): Result<List<PlaceResponse>> {
        return try {
            requestPlaceHistory()
        } catch (exception: Exception) {
            Timber.w(exception)
            if (exception is JsonParseException) {
                val name = List::class.simpleName!!
                Timber.parser(name, "Parsing failed", exception)
            }
            Result.Error(
                NetworkCallException(
                    if (exception is SocketTimeoutException ||
                        exception is ConnectException ||
                        exception is UnknownHostException
                    )
                        GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                    else
                        "Unable to load places history",
                    exception
                )
            )
        }
    }

    private suspend fun requestPlaceHistory(): Result<List<PlaceResponse>> {
        val responses = service.getPlacesHistoryAsync(network.id)
        return if (responses.isSuccessful)
            // Unlike search, a missing body or a missing places list gives an empty Success rather
            // than an exception.
            Result.Success(responses.body()?.places ?: emptyList())
        else
            Result.Error(IOException("Error getting places ${responses.code()} ${responses.message()}"))
    }

}
