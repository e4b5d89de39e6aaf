/*
 * Fetches the network from the remote service using a network id kept in shared preferences, and
 * returns a Result. getNetwork wraps requestNetwork and turns any thrown exception into a
 * Result.Error holding a NetworkCallException. requestNetwork returns its own errors for
 * unsuccessful responses, null bodies or empty network lists.
 */
package com.calberio.repository.core.data.transport

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.repository.core.api.InstantCoreServiceV1
import com.calberio.repository.core.data.network.AppNetworkResponse
import com.calberio.sdk.R
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.NetworkCallException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.GlobalContext

class NetworkRemoteDataSource(
    private val service: InstantCoreServiceV1,
    private val sharedPreferences: SharedPreferences
) {

    suspend fun getNetwork(): Result<AppNetworkResponse> = try {
        requestNetwork()

    } catch (ex: Exception) {
        Timber.w(ex)

        // Parse failures are also reported through Timber.parser with the response type name.
        if (ex is JsonParseException) {
            val type = AppNetworkResponse::class.simpleName!!

            Timber.parser(type, "Parsing failed", ex)
        }

        // Timeouts, refused connections and unknown hosts map to the localized not-connected
        // string, read through the Koin root scope Context; other exceptions get a fixed message.
        val message = when (ex) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException ->
                GlobalContext.get().scopeRegistry.rootScope.get<Context>().getString(
                    R.string.error_network_not_connected
                )
            else -> "Unable to get network"
        }

        Result.Error(NetworkCallException(message, ex))
    }

    /**
     * This function will make the actual network request
     *
     */
    private suspend fun requestNetwork(): Result<AppNetworkResponse> {
        // -1 is sent when no id has been stored.
        val network = sharedPreferences.getInt("KEY_NETWORK", -1)

        val response = service.getNetwork(network)
        if (!response.isSuccessful) {
            return Result.Error(response)
        }

        // Only the first entry of networks is used; an empty list yields a NoDataException.
        return response.body()?.let { body ->
            body.networks.firstOrNull()?.let { networkResponse -> Result.Success(networkResponse) }
                ?: Result.Error(NoDataException("No network object found in the networks array"))
        }
            ?: Result.Error(NoDataException("Network response body is null"))
    }
}
