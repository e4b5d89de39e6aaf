/*
 * Fetches line data for the current network from the remote service: real-time vehicles, stops
 * grouped by direction, TOD zone details, a feed's HTML and the line itself. Each public suspend
 * method calls a private request method and turns any thrown exception into Result.Error wrapping
 * NetworkCallException. The private methods handle the HTTP outcome: an unsuccessful response goes
 * to Result.Error as is, a null body becomes a NoDataException error, and otherwise the body or
 * one of its fields is returned as Result.Success. The network id is read again on every request,
 * so each call uses whichever network AppNetworkManager reports at that moment.
 */
package com.calberio.repository.core.data.line

import android.content.Context

import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.sdk.R
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.NetworkCallException
import com.calberio.webservice.core.data.DirectionResponse
import com.calberio.webservice.core.data.LinesResponse
import com.calberio.webservice.core.data.VehicleJourneysResponse.VehicleJourneysDirectionResponse
import com.calberio.webservice.core.data.place.TodZoneResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.koin.core.context.GlobalContext

class LineRemoteDataSource(
    private val service: InstantCoreServiceV3,
    private val appNetworkManager: AppNetworkManager
) {

    /**
     * A getter rather than a stored value, so a change to appNetworkManager.id applies to the next
     * request without rebuilding this data source.
     */
    private val networkId: Int
        get() = appNetworkManager.id

    /**
     * Worked case: offline, the request throws UnknownHostException, so the caller gets
     * Result.Error(NetworkCallException(localized not-connected text, e)). An HTTP 500 is not
     * thrown, so it comes back through requestRealTimeVehicles as Result.Error(response).
     */
    suspend fun getRealTimeVehicles(lineId: String): Result<VehicleJourneysDirectionResponse> {
        return try {
            requestRealTimeVehicles(lineId)
        } catch (e: Exception) {
            Timber.w(e)
            // Every exception is logged with Timber.w, and parse failures are also logged through
            // Timber.parser under the expected type's name. A JsonParseException is not one of the
            // three connectivity types, so the caller still gets the fixed fallback message.
            if (e is JsonParseException) Timber.parser(VehicleJourneysDirectionResponse::class.simpleName!!, "Parsing failed", e)
            Result.Error(
                NetworkCallException(
                    if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                        // The Context comes from Koin's global container when the failure happens.
                        // Koin must be started with a Context definition. If it is not, this
                        // lookup throws inside the catch block, and that exception leaves the
                        // method.
                        GlobalContext
                            .get()
                            .get<Context>()
                            .getString(R.string.error_network_not_connected)
                    } else {
                        "Unable to get vehicles journey"
                    }, e
                )
            )
        }
    }

    private suspend fun requestRealTimeVehicles(lineId: String): Result<VehicleJourneysDirectionResponse> {
        val response = service.getRealTimeVehicleAsync(networkId, lineId)
        return if (response.isSuccessful) {
            // There are two null checks, each with its own message: a missing body and a body
            // without vehicleJourneys. Only a non-null vehicleJourneys reaches Success.
            response.body()?.let { body ->
                body.vehicleJourneys?.let {
                    Result.Success(it)
                } ?: Result.Error(NoDataException("No destination found for line id : $lineId"))
            } ?: Result.Error(NoDataException("Journey vehicles response body is null"))
        } else {
            // Only non-2xx responses reach this branch. The raw Retrofit-style response is passed
            // to Result.Error, not an exception.
            Result.Error(response)
        }
    }

    suspend fun getLineStops(lineId: String): Result<List<DirectionResponse>> {
        return try {
            requestLineStops(lineId)
        } catch (e: Exception) {
            Timber.w(e)
            // The tag is just "List", because the class literal carries no element type.
            if (e is JsonParseException) Timber.parser(List::class.simpleName!!, "Parsing failed", e)
            Result.Error(
                NetworkCallException(
                    if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                        GlobalContext
                            .get()
                            .get<Context>()
                            .getString(R.string.error_network_not_connected)
                    } else {
                        "Unable to get line stops"
                    }, e
                )
            )
        }
    }

    private suspend fun requestLineStops(lineId: String): Result<List<DirectionResponse>> {
        val response = service.getLineDirectionsStopPointsAsync(networkId, lineId, true)
        return if (response.isSuccessful) {
            response.body()?.let {
                // Only the body is null-checked here. Its directions value goes straight into
                // Success.
                Result.Success(it.directions)
            } ?: Result.Error(NoDataException("Destinations response body is null"))
        } else {
            Result.Error(response)
        }
    }

    suspend fun getTodZoneInformation(lineId: String): Result<TodZoneResponse> {
        return try {
            requestTodZoneInformation(lineId)
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) Timber.parser(TodZoneResponse::class.simpleName!!, "Parsing failed", e)
            Result.Error(
                NetworkCallException(
                    if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                        GlobalContext
                            .get()
                            .get<Context>()
                            .getString(R.string.error_network_not_connected)
                    } else {
                        "Unable to get line stops"
                    }, e
                )
            )
        }
    }

    private suspend fun requestTodZoneInformation(lineId: String): Result<TodZoneResponse> {
        val response = service.getLineTodInformation(networkId, lineId)
        return if (response.isSuccessful) {
            response.body()?.let {
                Result.Success(it)
            } ?: Result.Error(NoDataException("Destinations response body is null"))
        } else {
            Result.Error(response)
        }
    }

    suspend fun getTwitterFeed(lineId: String): Result<String> {
        return try {
            requestTwitterFeed(lineId)
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) Timber.parser(String::class.simpleName!!, "Parsing failed", e)
            Result.Error(
                NetworkCallException(
                    if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                        GlobalContext
                            .get()
                            .get<Context>()
                            .getString(R.string.error_network_not_connected)
                    } else {
                        "Unable to get a twitter feed for a line with ID $lineId"
                    }, e
                )
            )
        }
    }

    private suspend fun requestTwitterFeed(lineId: String): Result<String> {
        val response = service.getTwitterFeed(networkId, lineId)
        return if (response.isSuccessful) {
            response.body()?.let {
                // A body whose html is null still succeeds, as an empty string, so callers cannot
                // tell "no HTML" apart from empty HTML. A null body instead yields an error with
                // 204 attached.
                Result.Success(it.html ?: "")
            } ?: Result.Error(NoDataException(), 204)
        } else {
            Result.Error(response)
        }
    }

    suspend fun getLine(lineId: String): Result<LinesResponse> {
        return try {
            requestLine(lineId)
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) Timber.parser(LinesResponse::class.simpleName!!, "Parsing failed", e)
            Result.Error(
                NetworkCallException(
                    if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                        GlobalContext
                            .get()
                            .get<Context>()
                            .getString(R.string.error_network_not_connected)
                    } else {
                        "Unable to request line data for line with ID $lineId"
                    }, e
                )
            )
        }
    }

    private suspend fun requestLine(lineId: String): Result<LinesResponse> {
        val response = service.getLine(networkId, lineId)
        return if (response.isSuccessful) {
            response.body()?.let {
                // A null body gives NoDataException with 204 attached, the same as the feed
                // request, so callers can treat it as "no content" rather than a transport
                // failure.
                Result.Success(it)
            } ?: Result.Error(NoDataException(), 204)
        } else {
            Result.Error(response)
        }
    }
}
