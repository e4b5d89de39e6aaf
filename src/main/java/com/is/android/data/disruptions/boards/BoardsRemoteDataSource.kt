/*
 * Fetches four kinds of line disruption data for the current network from the remote service and
 * returns each outcome as a Result. Each public suspend function calls a private request function
 * and turns any exception it throws into an Error that wraps a NetworkCallException. Each request
 * function calls the service with network.id. A successful HTTP response becomes Success, and a
 * failed one becomes Error carrying an IOException, the status code and the error body text. Only
 * the lines request reads a preference, which it sends to the service as an integer flag.
 */
package com.`is`.android.data.disruptions.boards

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources

import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.Result.Error
import com.calberio.core.utilities.result.Result.Success
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.`is`.android.data.remote.InstantCoreService
import com.`is`.android.domain.LineTimeSortedLinesDisruptionsResponse
import com.`is`.android.domain.LinesDisruptionsResponse
import com.`is`.android.domain.LinesWithDisruptionsResponse
import com.`is`.android.domain.SubNetworksLinesDisruptionsRawResponse
import com.`is`.android.domain.itOrEmpty
import com.`is`.android.sharedextensions.toInt

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.koin.core.context.GlobalContext

/**
 * The network id is read again on every request rather than stored. The preferences and resources
 * are used only by requestLoadBoardsLinesDisruptions.
 */
class BoardsRemoteDataSource(
    private val service: InstantCoreService,
    private val network: AppNetworkManager,
    private val prefs: SharedPreferences,
    private val resources: Resources
) {

    /**
     * HTTP failures never reach this catch, because the request function returns them as an Error.
     * Only thrown exceptions land here, such as parse or connection failures.
     */
    suspend fun loadBoardDisruptions(): Result<LinesDisruptionsResponse> = try {
        requestLoadBoardDisruptions()
    } catch (e: Exception) {
        Timber.w(e)
        // A JsonParseException is also reported through the parser log, tagged with the response
        // class's simple name.
        if (e is JsonParseException) Timber.parser(LinesDisruptionsResponse::class.simpleName!!, "Parsing failed", e)
        val defaultErrorMessage = "Error loading board line disruptions"
        // A timeout, a refused connection or an unknown host gets the localized not-connected
        // string, using a Context fetched from Koin's global container. Any other exception gets
        // the fixed English message.
        val message = if (e !is SocketTimeoutException && e !is ConnectException && e !is UnknownHostException) defaultErrorMessage
        else GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
        Error(NetworkCallException(message, e))
    }

    private suspend fun requestLoadBoardDisruptions(): Result<LinesDisruptionsResponse> {
        val response = service.getDisruptionsBoard(network.id)
        return if (response.isSuccessful) {
            Success(response.body().itOrEmpty())
        } else {
            // The error body is read as a string here, so callers get the server's raw reply along
            // with the status code, for example 404.
            Error(
                IOException("Error loading board line disruptions ${response.code()} ${response.message()}"),
                response.code(),
                response.errorBody()?.string()
            )
        }
    }

    /**
     * This uses the same exception mapping as loadBoardDisruptions, including the same default
     * message text.
     */
    suspend fun loadBoardsSubnetworksDisruptions(): Result<SubNetworksLinesDisruptionsRawResponse> = try {
        requestLoadBoardsSubnetworksDisruptions()
    } catch (e: Exception) {
        Timber.w(e)
        if (e is JsonParseException) Timber.parser(SubNetworksLinesDisruptionsRawResponse::class.simpleName!!, "Parsing failed", e)
        val defaultErrorMessage = "Error loading board line disruptions"
        val message = if (e !is SocketTimeoutException && e !is ConnectException && e !is UnknownHostException) defaultErrorMessage
        else GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
        Error(NetworkCallException(message, e))
    }

    private suspend fun requestLoadBoardsSubnetworksDisruptions(): Result<SubNetworksLinesDisruptionsRawResponse> {
        val response = service.getDisruptionsBoardsSubnetworks(network.id)
        return if (response.isSuccessful) {
            Success(response.body().itOrEmpty())
        } else {
            Error(
                IOException("Error loading board line disruptions ${response.code()} ${response.message()}"),
                response.code(),
                response.errorBody()?.string()
            )
        }
    }

    /**
     * disruptionsOnly is passed to the service unchanged.
     */
    suspend fun loadBoardsLinesDisruptions(disruptionsOnly: Int): Result<LinesWithDisruptionsResponse> = try {
        requestLoadBoardsLinesDisruptions(disruptionsOnly)
    } catch (e: Exception) {
        Timber.w(e)
        if (e is JsonParseException) Timber.parser(LinesWithDisruptionsResponse::class.simpleName!!, "Parsing failed", e)
        val defaultErrorMessage = "Error loading board line disruptions"
        val message = if (e !is SocketTimeoutException && e !is ConnectException && e !is UnknownHostException) defaultErrorMessage
        else GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
        Error(NetworkCallException(message, e))
    }

    private suspend fun requestLoadBoardsLinesDisruptions(disruptionsOnly: Int): Result<LinesWithDisruptionsResponse> {
        // When the key has never been stored, the default comes from the bool resource. The
        // Boolean is converted with toInt because the service parameter is an Int.
        val generalLines = prefs.getBoolean("pref_school_lines_general", resources.getBoolean(com.`is`.android.R.bool.pref_school_lines_general_value)).toInt()
        val response = service.getDisruptionsBoardsLines(network.id, disruptionsOnly, generalLines)
        return if (response.isSuccessful) {
            // A null body becomes a newly built LinesWithDisruptionsResponse, so Success never
            // holds null here.
            Success(response.body() ?: LinesWithDisruptionsResponse())
        } else {
            Error(
                IOException("Error loading board line disruptions ${response.code()} ${response.message()}"),
                response.code(),
                response.errorBody()?.string()
            )
        }
    }

    /**
     * linesIdsParams may be null and is forwarded as is to getSpecificDisruptions.
     */
    suspend fun loadFavoritesLinesDisruptions(linesIdsParams: String?): Result<LineTimeSortedLinesDisruptionsResponse> = try {
        requestFavoritesLinesDisruptions(linesIdsParams)
    } catch (e: Exception) {
        Timber.w(e)
        if (e is JsonParseException) Timber.parser(LineTimeSortedLinesDisruptionsResponse::class.simpleName!!, "Parsing failed", e)
        val defaultErrorMessage = "Error loading board line disruptions"
        val message = if (e !is SocketTimeoutException && e !is ConnectException && e !is UnknownHostException) defaultErrorMessage
        else GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
        Error(NetworkCallException(message, e))
    }

    private suspend fun requestFavoritesLinesDisruptions(linesIdsParams: String?): Result<LineTimeSortedLinesDisruptionsResponse> {
        val response = service.getSpecificDisruptions(network.id, linesIdsParams)
        return if (response.isSuccessful) {
            // As in the lines request, a null body becomes a newly built
            // LineTimeSortedLinesDisruptionsResponse.
            Success(response.body() ?: LineTimeSortedLinesDisruptionsResponse())
        } else {
            Error(
                IOException("Error loading board line disruptions ${response.code()} ${response.message()}"),
                response.code(),
                response.errorBody()?.string()
            )
        }
    }
}
