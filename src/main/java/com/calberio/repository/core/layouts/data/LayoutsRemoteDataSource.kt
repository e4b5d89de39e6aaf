/*
 * Wraps calls on InstantCoreServiceV3 into Result values for layout items, journey options, the
 * itinerary layout and help URLs. getLayoutItems and fetchItineraryLayout catch any exception, log
 * it with Timber and return Result.Error holding a NetworkCallException. For timeout, connect and
 * unknown-host failures that exception carries the localized not-connected message. A 304 reply to
 * the layout items request becomes a NoDataException error tagged 304 instead of being parsed.
 * fetchJourneyOptions and fetchHelpUrls have no try/catch, so their exceptions reach the caller.
 */
package com.calberio.repository.core.layouts.data

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.map
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.sdk.R
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parse
import com.calberio.webservice.core.data.layouts.LayoutItemsResponse
import com.calberio.webservice.core.data.route.options.JourneyOptionResponse
import com.calberio.webservice.core.data.route.options.LayoutItineraryResponse
import com.calberio.webservice.core.data.sav.HelpUrlResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.GlobalContext

class LayoutsRemoteDataSource constructor(
    private val appNetworkManager: AppNetworkManager,
    private val service: InstantCoreServiceV3
) {

    /**
     * lastUpdate is passed through to the service; null is allowed. Any exception thrown by the
     * request or by parse ends up as Result.Error here.
     */
    suspend fun getLayoutItems(lastUpdate: String?): Result<LayoutItemsResponse> {
        return try {
            requestLayoutItems(lastUpdate)
        } catch (exception: Exception) {
            Timber.w(exception)
            // Parse failures are also reported through Timber.parser, tagged with the response
            // class name.
            if (exception is JsonParseException) {
                Timber.parser(LayoutItemsResponse::class.simpleName!!, "Parsing failed", exception)
            }
            val message = if (exception is SocketTimeoutException ||
                exception is ConnectException ||
                exception is UnknownHostException
            ) {
                // The Context comes from Koin's global container. For example, an
                // UnknownHostException while offline gets the localized not-connected string,
                // while a JsonParseException gets "Unable to get layout items".
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Unable to get layout items"
            }

            Result.Error(NetworkCallException(message, exception))
        }
    }

    private suspend fun requestLayoutItems(lastUpdate: String?): Result<LayoutItemsResponse> {
        val response = service.getAllLayoutItemsAsync(appNetworkManager.id, lastUpdate)

        // A 304 becomes an error carrying code 304, so callers can tell an unchanged result from a
        // failure. Every other status code goes through parse.
        return if (response.code() == 304) {
            Result.Error(NoDataException("rocket is already fresh enough"), 304)
        } else {
            response.parse()
        }
    }

    /**
     * Nothing is caught here, so network or parse exceptions propagate to the caller.
     */
    suspend fun fetchJourneyOptions(): Result<List<JourneyOptionResponse>> {
        return service.getJourneyOptions(appNetworkManager.network.id).parse()
    }

    suspend fun fetchItineraryLayout(): Result<LayoutItineraryResponse> {
        return try {
            service.getItineraryLayout(appNetworkManager.network.id).parse()
        } catch (exception: Exception) {
            Timber.w(exception)
            if (exception is JsonParseException) {
                Timber.parser(LayoutItineraryResponse::class.simpleName!!, "Parsing failed", exception)
            }
            // This is the same classification as getLayoutItems, except that other failures get an
            // empty message.
            val message = if (exception is SocketTimeoutException ||
                exception is ConnectException ||
                exception is UnknownHostException
            ) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                ""
            }

            Result.Error(NetworkCallException(message, exception))
        }
    }

    /**
     * The network id is supplied by the caller rather than read from appNetworkManager. The parsed
     * response is mapped to its helpUrls list.
     */
    suspend fun fetchHelpUrls(networkId: Int): Result<List<HelpUrlResponse>> {
        val response = service.requestHelpUrlsAsync(networkId)
        return response.parse().map {
            it.helpUrls
        }
    }
}
