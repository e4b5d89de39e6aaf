/*
 * Wraps the journey planning, journey schedule and journey history (details, KPIs, deletion) calls
 * to JourneyService so that each one returns a Result instead of throwing. Each public suspend
 * method runs its call inside a try block and catches any Exception there. A timeout, refused
 * connection or unknown host becomes a NetworkCallException carrying the localized not-connected
 * string. Other failures get a fixed English message, and a Gson JsonParseException is also
 * reported as a parse failure. Except for getJourney, which takes networkId as an argument, every
 * call reads its network id from AppNetworkManager.
 */
package com.calberio.repository.journey.data

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.journey.api.JourneyService
import com.calberio.repository.journey.data.model.JourneySchedulesResponse
import com.calberio.sdk.R
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.NetworkCallException
import com.calberio.webservice.route.data.JourneyRequest
import com.calberio.webservice.route.data.JourneysResponse
import com.calberio.webservice.route.data.KpiResponse
import org.koin.core.context.GlobalContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Keeps no state of its own beyond the injected service and network manager, so calls are
 * independent of each other.
 */
class JourneyRemoteDataSource(
    private val service: JourneyService,
    private val network: AppNetworkManager
) {
    /**
     * Any exception from requestJourney is turned into a NetworkCallException error here. That
     * includes the NullPointerException raised when mode or parameters is null.
     */
    suspend fun getJourney(mode: String?, networkId: Int, parameters: JourneyRequest?): Result<JourneysResponse> {
        return try {
            requestJourney(
                mode = mode,
                networkId = networkId,
                parameters = parameters
            )
        } catch (e: Exception) {
            // Every caught exception is logged as a warning before it is classified, whatever its
            // type.
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(JourneysResponse::class.java.simpleName, "Parsing failed", e)
            }
            val message = when (e) {
                is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                    // Reads the Context from Koin's global container at failure time, so Koin must
                    // already be started with a Context definition.
                    GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                }
                else -> "Unable to get journey"
            }
            // The original exception is kept as the cause, so callers can still inspect what
            // actually failed.
            Result.Error(NetworkCallException(message, e))
        }
    }

    private suspend fun requestJourney(
        mode: String?,
        networkId: Int,
        parameters: JourneyRequest?
    ): Result<JourneysResponse> {
        // The !! operators throw before any request is sent if mode or parameters is null.
        val response = service.getNewJourneysAsync(mode!!, networkId, parameters!!)
        return if (response.isSuccessful) {
            // A successful status with no body is still returned as an error, with the status code
            // and message in the text.
            val journeyResponse = response.body() ?: return Result.Error(
                IOException("Journey response body is null ${response.code()} ${response.message()}")
            )
            // A body counts as usable if it has at least one group or at least one error entry.
            // For example, empty groups with one error still give Success, so callers must check
            // errors themselves.
            if (journeyResponse.groups.isNullOrEmpty() && journeyResponse.errors.isNullOrEmpty()) {
                Result.Error(
                    IOException("Journey groups body is null and no errors were passed ${response.code()} ${response.message()}")
                )
            } else {
                Result.Success(journeyResponse)
            }
        } else {
            // Built up front so the same status detail can be used either as a cause or as the
            // error itself.
            val failure = IOException("Error getting Journey response ${response.code()} ${response.message()}")
            // the interceptors' safeProceed answers a call that reached no server with a 503
            if (response.code() == HttpURLConnection.HTTP_UNAVAILABLE) {
                // Only a 503 is reported with the not-connected text. Any other non-success code,
                // such as 404, falls through to the plain IOException.
                Result.Error(NetworkCallException(GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected), failure))
            } else {
                Result.Error(failure)
            }
        }
    }

    /**
     * All arguments are nullable and are passed to the service unchanged, together with the
     * network id. The catch block follows the same classification as getJourney.
     */
    suspend fun getJourneySchedule(
        stopAreaId: String?,
        stopPointId: String?,
        toStopAreaId: String?,
        toStopPointId: String?,
        direction: String?,
        lineId: String?,
        vehicleJourneyId: String?,
        destinationDisplay: String?,
        startDateTime: String?
    ):
            Result<JourneySchedulesResponse> {
        return try {
            requestJourneySchedule(
                stopAreaId, stopPointId, toStopAreaId, toStopPointId, direction,
                lineId, vehicleJourneyId, destinationDisplay, startDateTime
            )
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(JourneySchedulesResponse::class.java.simpleName, "Parsing failed", e)
            }
            val message = when (e) {
                is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                    GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                }
                else -> "Could not request journey schedules"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * Unlike requestJourney, an unsuccessful status is handed to Result.Error as the raw response,
     * not wrapped in an exception.
     */
    private suspend fun requestJourneySchedule(
        stopAreaId: String?,
        stopPointId: String?,
        toStopAreaId: String?,
        toStopPointId: String?,
        direction: String?,
        lineId: String?,
        vehicleJourneyId: String?,
        destinationDisplay: String?,
        startDateTime: String?
    ):
            Result<JourneySchedulesResponse> {
        val response = service.getJourneySchedules(
            network.id,
            stopAreaId,
            stopPointId,
            toStopAreaId,
            toStopPointId,
            direction,
            lineId,
            vehicleJourneyId,
            destinationDisplay,
            startDateTime
        )
        // Returns early, so the body is only read for successful responses.
        if (!response.isSuccessful) return Result.Error(response)
        // A missing body becomes a NoDataException paired with code 204, instead of a Success
        // holding null.
        return response.body()?.let {
            Result.Success(it)
        } ?: Result.Error(NoDataException(), 204)
    }

    /**
     * skip and pageSize page through the history, and from and to bound it. The values are
     * forwarded without any checks.
     */
    suspend fun getJourneysHistoryDetails(
        skip: Int,
        pageSize: Int,
        from: Long,
        to: Long
    ): Result<List<JourneysResponse.Group.ResultJourney>> {
        return try {
            requestJourneysHistoryDetails(skip, pageSize, from, to)
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                // List::class.java.simpleName yields just "List", so the log entry does not name
                // the element type.
                Timber.parser(List::class.java.simpleName, "Parsing failed", e)
            }
            val message = when (e) {
                is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                    GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                }
                else -> "Failed to get journeys report"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * Follows the same raw-response and empty-body handling as requestJourneySchedule.
     */
    private suspend fun requestJourneysHistoryDetails(
        skip: Int,
        pageSize: Int,
        from: Long,
        to: Long
    ): Result<List<JourneysResponse.Group.ResultJourney>> {
        val response = service.getJourneyHistory(
            network.id,
            skip,
            pageSize,
            from,
            to
            )
        if (!response.isSuccessful) return Result.Error(response)
        return response.body()?.let {
            Result.Success(it)
        } ?: Result.Error(NoDataException(), 204)
    }

    /**
     * Uses the same time bounds as getJourneysHistoryDetails but no paging, and wraps failures the
     * same way.
     */
    suspend fun getJourneysHistoryKpis(
        from: Long,
        to: Long
    ): Result<List<KpiResponse>> {
        return try {
            requestJourneysHistoryKpis(from, to)
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(List::class.java.simpleName, "Parsing failed", e)
            }
            val message = when (e) {
                is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                    GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                }
                else -> "Failed to get journeys report"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    private suspend fun requestJourneysHistoryKpis(
        from: Long,
        to: Long
    ): Result<List<KpiResponse>> {
        // The KPI request for this network id and time range, whose body is expected to be a list
        // of KpiResponse.
        val response = service.getJourneysHistoryKpi(
            network.id,
            from,
            to
        )
        if (!response.isSuccessful) return Result.Error(response)
        return response.body()?.let {
            Result.Success(it)
        } ?: Result.Error(NoDataException(), 204)
    }

    /**
     * Makes the service call directly inside the try block, without a private helper, but maps
     * errors the same way as the other methods.
     */
    suspend fun deleteJourneyHistory(): Result<Unit> {
        return try {
            val response = service.deleteJourneyHistory(network.id)
            // The return here leaves deleteJourneyHistory itself, so a non-success response skips
            // the catch block entirely.
            if (!response.isSuccessful) return Result.Error(response)
            // A successful delete whose body is null still comes back as a NoDataException error,
            // not as Success.
            response.body()?.let {
                Result.Success(it)
            } ?: Result.Error(NoDataException(), 204)
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(Unit::class.java.simpleName, "Parsing failed", e)
            }
            val message = when (e) {
                is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                    GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
                }
                else -> "Failed to get journeys report"
            }
            Result.Error(NetworkCallException(message, e))
        }
    }
}
