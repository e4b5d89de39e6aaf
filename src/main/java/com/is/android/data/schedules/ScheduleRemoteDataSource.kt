/*
 * Loads airports, flight schedules for an airport and a line's stop-point directions from
 * InstantCoreService, each scoped to the current network.id, and turns every outcome into a
 * Result. Each public load function delegates to a private request function. The request function
 * maps the HTTP outcome to Result.Success, or to Result.Error holding an IOException. The load
 * function wraps anything thrown in a NetworkCallException. Thrown connectivity errors get a
 * localized message taken from Koin's global Context; other thrown errors keep a fixed English
 * message.
 */
package com.`is`.android.data.schedules

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.`is`.android.data.remote.InstantCoreService
import com.`is`.android.data.schedules.model.AirportResponse
import com.`is`.android.data.schedules.model.FlightSchedulesResponse
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.GlobalContext

/**
 * Holds no state of its own; network is read on every call, so each request uses whatever id the
 * manager holds at that moment.
 */
class ScheduleRemoteDataSource(private val service: InstantCoreService, private val network: AppNetworkManager) {
    suspend fun loadAirports(): Result<List<AirportResponse>> {
        return try {
            requestAirports()
        } catch (e: Exception) {
            Timber.w(e)
            // Gson parse failures are also reported through Timber.parser, tagged with the simple
            // name List.
            if (e is JsonParseException) {
                Timber.parser(List::class.simpleName!!, "Parsing failed", e)
            }
            val erroMsg = "Unable to load airports"
            // Only these three thrown types count as no connectivity. For example, an
            // UnknownHostException yields the localized error_network_not_connected string. An
            // HTTP 500 never reaches this check, because it is returned as a Result rather than
            // thrown.
            val isNetworkNotConnected = e is SocketTimeoutException || e is ConnectException || e is UnknownHostException
            val customMsg = when {
                // Resolves Context from Koin's global container, so Koin must be started before
                // this branch runs.
                isNetworkNotConnected -> GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                else -> erroMsg
            }
            Result.Error(NetworkCallException(customMsg, e))
        }
    }

    private suspend fun requestAirports(): Result<List<AirportResponse>> {
        val response = service.getAirportsAsync(network.id)
        if (response.isSuccessful) {
            // A successful response whose body or airports field is null is still an error; for
            // example, code 200 with message OK gives "Error getting airports 200 OK".
            return response.body()?.airports?.let { flightSchedulesResponse ->
                Result.Success(flightSchedulesResponse)
            } ?: Result.Error(IOException("Error getting airports ${response.code()} ${response.message()}"))
        }

        // Errors returned here bypass the catch in loadAirports, so they reach the caller as a
        // plain IOException rather than a NetworkCallException.
        return Result.Error(IOException("Error getting airports ${response.code()} ${response.message()}"))
    }

    suspend fun loadFlightSchedules(airportId: String): Result<FlightSchedulesResponse> {
        return try {
            requestFlightSchedules(airportId)
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(FlightSchedulesResponse::class.simpleName!!, "Parsing failed", e)
            }
            val erroMsg = "Unable to load flight schedules"
            val isNetworkNotConnected = e is SocketTimeoutException || e is ConnectException || e is UnknownHostException
            val customMsg = when {
                isNetworkNotConnected -> GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                else -> erroMsg
            }
            Result.Error(NetworkCallException(customMsg, e))
        }
    }

    private suspend fun requestFlightSchedules(airportId: String): Result<FlightSchedulesResponse> {
        val response = service.getFlightSchedulesAsync(network.id, airportId)
        return if (response.isSuccessful) {
            // A null body throws at !!, and loadFlightSchedules turns that into a
            // NetworkCallException with "Unable to load flight schedules".
            Result.Success(response.body()!!)
        } else {
            Result.Error(IOException("Error getting flight schedules ${response.code()} ${response.message()}"))
        }
    }

    /**
     * stopPoints defaults to false and is forwarded unchanged to
     * getLineSortedStopPointsDirections.
     */
    suspend fun loadStopPointDirections(lineId: String, stopPoints: Boolean = false): Result<List<ScheduleDirection>> {
        return try {
            requestStopPointDirections(lineId, stopPoints)
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(List::class.simpleName!!, "Parsing failed", e)
            }
            val erroMsg = "Unable to load StopPoint directions"
            val isNetworkNotConnected = e is SocketTimeoutException || e is ConnectException || e is UnknownHostException
            val customMsg = when {
                isNetworkNotConnected -> GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                else -> erroMsg
            }
            Result.Error(NetworkCallException(customMsg, e))
        }
    }

    private suspend fun requestStopPointDirections(lineId: String, stopPoints: Boolean): Result<List<ScheduleDirection>> {
        val response = service.getLineSortedStopPointsDirections(network.id, lineId, stopPoints)
        if (response.isSuccessful) {
            // As with airports, a successful response that lacks directions becomes an IOException
            // error carrying the code and message.
            return response.body()?.directions?.let { lineDirectionResponse ->
                Result.Success(lineDirectionResponse)
            } ?: Result.Error(IOException("Error StopPoint directions ${response.code()} ${response.message()}"))
        }

        return Result.Error(IOException("Error StopPoint directions ${response.code()} ${response.message()}"))
    }
}
