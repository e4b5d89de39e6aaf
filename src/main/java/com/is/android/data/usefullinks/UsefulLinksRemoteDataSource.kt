/*
 * Fetches the useful links for the current network from the remote service and returns them as a
 * Result. requestLoadUsefulLink makes the call and maps the body. loadUsefulLink wraps it so that
 * any thrown exception becomes a Result.Error holding a NetworkCallException with a user-facing
 * message.
 */
package com.`is`.android.data.usefullinks

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.result.NetworkCallException
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.data.remote.InstantCoreService
import com.`is`.android.data.usefullinks.model.UsefulLink
import com.`is`.android.data.usefullinks.model.toUsefulLink
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.GlobalContext

class UsefulLinksRemoteDataSource(
    private val service: InstantCoreService,
    private val network: AppNetworkManager
) {

    suspend fun loadUsefulLink(): Result<List<UsefulLink>> {
        val errorMessage = ISApp.appContext.getString(R.string.useful_links_error_loading)
        return try {
            requestLoadUsefulLink()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(List::class.simpleName!!, "Parsing failed", e)
            }
            // Timeouts, refused connections and unknown hosts get the SDK's not-connected string
            // from the Koin Context. Everything else gets the loading message, including parse
            // errors and a null url or label in the mapper.
            val message = when (e) {
                is SocketTimeoutException, is ConnectException, is UnknownHostException -> GlobalContext.get().get<Context>().getString(com.calberio.sdk.R.string.error_network_not_connected)
                else -> {
                    errorMessage
                }
            }
            Result.Error(
                NetworkCallException(
                    message,
                    cause = e
                )
            )
        }
    }

    private suspend fun requestLoadUsefulLink(): Result<List<UsefulLink>> {
        val response = service.getUsefulLinks(network.id)
        // A non-success response returns an IOException directly instead of throwing, so it skips
        // the catch and keeps this technical message.
        if (!response.isSuccessful) {
            return Result.Error(IOException("Error getting useful links ${response.code()} ${response.message()}"))
        }
        // A null body gives an empty success rather than an error.
        val usefullinks = response.body()?.map { it.toUsefulLink() } ?: emptyList()
        return Result.Success(usefullinks)
    }
}
