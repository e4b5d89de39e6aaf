/*
 * Fetches launch news from the remote service and turns every outcome into a Result rather than a
 * thrown exception. loadNews wraps requestLoadNews. A successful HTTP response maps its body
 * entries to LaunchNews, an unsuccessful one becomes an IOException error, and any thrown
 * exception is logged and wrapped in NetworkCallException.
 */
package com.`is`.android.data.launchnews

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.`is`.android.data.launchnews.model.LaunchNews
import com.`is`.android.data.launchnews.model.toLaunchNews
import com.`is`.android.data.remote.InstantCoreService
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.GlobalContext

class LaunchNewsRemoteDataSource(
    private val service: InstantCoreService,
    private val network: AppNetworkManager
) {


    suspend fun loadNews(): Result<List<LaunchNews>> {
        try {
            return requestLoadNews()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                Timber.parser(List::class.simpleName!!, "Parsing failed", e)
            }
            // Timeouts, refused connections and unresolved hosts get the localized not-connected
            // string, read through the Koin global context; every other exception gets a fixed
            // English message.
            val isNetworkNotReachable =
                e is SocketTimeoutException || e is ConnectException || e is UnknownHostException
            val message = if (isNetworkNotReachable) {
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Unable to load launch news"
            }
            return Result.Error(NetworkCallException(message, e))
        }
    }

    private suspend fun requestLoadNews(): Result<List<LaunchNews>> {
        val response = service.getLaunchNewsAsync(network.id)
        return if (response.isSuccessful) {
            // A null body or null list yields an empty success, not an error.
            val news = response.body()?.launchNews?.map { it.toLaunchNews() } ?: emptyList()
            Result.Success(news)
        } else {
            Result.Error(IOException("Error getting launch news ${response.code()} ${response.message()}"))
        }

    }

}
